/*
 * Builds and fills Android intents for email contact and for sharing orders or text. Orders can be
 * shared three ways: mail gets a subject, an HTML body and a cached image; message apps get a
 * short text and the image; other apps get the short text as plain text. Images go through
 * ShareImageHelper, which caches the bitmap under the order's id and returns a Uri that is put in
 * EXTRA_STREAM.
 */
package com.gardenor.ccgsocle.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.local_sdk.utils.ModelDateUtil;

public class ShareUtil {
    /**
     * Sends to the given address with a fixed contact subject.
     */
    public static Intent buildContactUsDrawer(Context context, String mail) {
        return getMailToIntent(mail, context.getString(R.string.theater_contact_fid_subject));
    }

    public static Intent buildContactUsTheater(Context context, ITheater mTheater) {
        // Falls back to a fixed contact address when the theater has no email; the subject is
        // formatted with the theater name.
        return getMailToIntent(TextUtils.isEmpty(mTheater.getEmail()) ? "contact@cinema.example" : mTheater.getEmail(), context.getString(R.string.theater_contact_subject, mTheater.getName()));
    }

    private static Intent getMailToIntent(String mail, String subject) {
        // ACTION_SENDTO with a bare mailto: Uri limits the chooser to mail apps; the recipient
        // goes in EXTRA_EMAIL, which takes a String array.
        Intent returnedIntent = new Intent(Intent.ACTION_SENDTO);
        returnedIntent.setData(Uri.parse("mailto:"));
        returnedIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
        returnedIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        return returnedIntent;
    }

    public static void updateOrderIntentForMail(Context context, Intent intent, IOrder order, Bitmap orderBitmap) {
        addImageToIntent(context, intent, order, orderBitmap);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_order_mail_object, order.getOrderShowtime().getOrderMovie().getTitle(), order.getOrderShowtime().getTheater().getName()));
        // When the order reports 0 seats, the count falls back to the number of ticket lines; for
        // example, 0 seats with 3 lines gives 3.
        int seatsCount = order.getSeatsCount() == 0 ? order.getTicketLines().size() : order.getSeatsCount();
        // The body is formatted from an HTML string resource and passed as Spanned text.
        intent.putExtra(Intent.EXTRA_TEXT, ResourceUtil.getSpannedFromHtml(
                context.getString(R.string.share_mail_body,
                                  order.getOrderShowtime().getOrderMovie().getTitle(),
                                  order.getStartDateStr(),
                                  seatsCount,
                                  order.getHourStr())));
    }

    public static void updateOrderIntentForMessageApp(Context context,
                                                      Intent intent,
                                                      IOrder order,
                                                      Bitmap orderBitmap) {
        intent.putExtra(Intent.EXTRA_TEXT,
                        context.getString(R.string.share_order_default_message,
                                          order.getOrderShowtime().getOrderMovie().getTitle(),
                                          ModelDateUtil.INSTANCE.getFormatForOrderShare().format(
                                                  order.getOrderShowtime().getStartDate())));
        addImageToIntent(context, intent, order, orderBitmap);
    }

    public static void updateOrderIntentForOtherApps(Context context, Intent intent,
                                                     IOrder order) {
        intent.putExtra(Intent.EXTRA_TEXT,
                        context.getString(R.string.share_order_default_message,
                                          order.getOrderShowtime().getOrderMovie().getTitle(),
                                          ModelDateUtil.INSTANCE.getFormatForOrderShare().format(
                                                  order.getOrderShowtime().getStartDate())));
        // No image is attached here, so the intent is typed as plain text.
        intent.setType("text/plain");
    }

    private static void addImageToIntent(Context context, Intent intent, IOrder order,
                                         Bitmap orderBitmap) {
        addImageToIntent(context, intent, order.getCCGId(), orderBitmap);
    }

    public static Intent addImageToIntent(Context context, Intent intent, String CCGId,
                                          Bitmap orderBitmap) {
        // The Uri for the cached bitmap goes in EXTRA_STREAM, and the same intent is returned so
        // calls can be chained.
        Uri uri = ShareImageHelper.putImageInCache(context, orderBitmap, CCGId);

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        return intent;
    }

    /**
     * Typed text/html and carrying the Spanned text, so its styling reaches apps that read it.
     */
    public static Intent getShareHtmlIntent(String subject, Spanned text) {
        Intent textboxshare = new Intent(Intent.ACTION_SEND);
        textboxshare.setType("text/html");
        textboxshare.putExtra(Intent.EXTRA_SUBJECT, subject);
        textboxshare.putExtra(Intent.EXTRA_TEXT, text);
        return textboxshare;
    }

    public static Intent getShareHtmlIntent(String text) {
        Intent textboxshare = new Intent(Intent.ACTION_SEND);
        textboxshare.setType("text/html");
        textboxshare.putExtra(Intent.EXTRA_TEXT, text);
        return textboxshare;
    }

    public static Intent getTextShareIntent(String text) {
        Intent textboxshare = new Intent(Intent.ACTION_SEND);
        textboxshare.setType("text/plain");

        textboxshare.putExtra(Intent.EXTRA_TEXT, text);
        return textboxshare;
    }

    /**
     * Replaces any subject already set on the intent.
     */
    public static void updateIntentWithSubject(Intent intent, String subject) {
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }
}
