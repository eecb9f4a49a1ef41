/*
 * Static data-binding adapters that let layout attributes set text, images, QR codes, barcodes,
 * listeners and the state of custom switch and button views. Data binding calls each method
 * whenever the bound attribute value changes, and the methods keep no state of their own. Remote
 * images go through GlideLoader, while QR codes and barcodes are generated on the spot from the
 * bound string. The QR and barcode adapters do nothing for a null or empty string, so the view
 * keeps whatever image it already had.
 */
package com.gardenor.ccgsocle.mvvm.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.gardenor.ccgsocle.utils.GlideLoader;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.ccgsocle.views.base.IconedEditText;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.ccgsocle.views.settings.NotificationSwitchView;
import com.gardenor.util.view.font.FontTextView;

import net.glxn.qrgen.android.QRCode;

/**
 * Wrapper class that stores binding adapter(s).
 */
public class BindingAdapters {

    @BindingAdapter({"setSpannedText"})
    public static void setSpannedText(FontTextView view, Spanned spanned) {
        view.setText(spanned);
    }

    /**
     * The URL is handed to GlideLoader without any null or empty check.
     */
    @BindingAdapter("setPoster")
    public static void setPoster(ImageView view, String posterUrl){
        GlideLoader.load(view.getContext(), posterUrl).into(view);
    }

    /**
     * Delegates to setQrCodeTicket, so both attributes render the same QR code from the string.
     */
    @BindingAdapter("setQrCode")
    public static void setQrCode(ImageView imageView, String transactionReference) {
        setQrCodeTicket(imageView, transactionReference);
    }

    @BindingAdapter({"setQrCodeTicket"})
    public static void setQrCodeTicket(ImageView view, String url) {
        // A null or empty string returns early, leaving the current image in place.
        if (url != null && !url.isEmpty()) {
            Bitmap qrCode = QRCode.from(url).withSize(700, 700).bitmap();
            // The square 700-pixel bitmap is scaled with FIT_CENTER, keeping its aspect ratio
            // inside the view.
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setImageBitmap(qrCode);
        }
    }

    @BindingAdapter("setBarcode")
    public static void setBarcode(ImageView view, String transactionReference) {
        if (null != transactionReference && !transactionReference.isEmpty()) {
            try {
                // Encodes as CODE_128 at the full screen width in pixels and 700 pixels high, so a
                // 1080-pixel-wide display gives a 1080 by 700 matrix. FIT_XY then stretches the
                // resulting bitmap to fill the view.
                BitMatrix bitMatrix = new MultiFormatWriter().encode(
                        transactionReference,
                        BarcodeFormat.CODE_128,
                        Resources.getSystem().getDisplayMetrics().widthPixels,
                        700
                );
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageBitmap(barcodeEncoder.createBitmap(bitMatrix));
            } catch (WriterException writerException) {
                // An encoding failure is only printed, and the view keeps its previous image.
                writerException.printStackTrace();
            }

        }
    }

    @BindingAdapter("setDrawable")
    public static void setDrawable(ImageView imageView, Drawable drawable) {
        if (null != drawable) {
            // mutate gives this drawable its own state, so later tint or alpha changes do not
            // spread to other drawables from the same resource. A null drawable leaves the current
            // image.
            drawable.mutate();
            imageView.setImageDrawable(drawable);
        }
    }

    @BindingAdapter("setImageCenterCropped")
    public static void setImageCenterCropped(ImageView view, String url) {
        RequestOptions options = new RequestOptions();
        // centerCrop fills the view and crops any overflow, keeping the aspect ratio.
        options.centerCrop();
        GlideLoader.load(view.getContext(), url)
                .apply(options)
                .into(view);

    }

    @BindingAdapter("profilePicUrl")
    public static void setRoundedImage(final ImageView imageView, String url) {
        // Loads a bitmap so setResource can wrap it in a circular RoundedBitmapDrawable instead of
        // setting the raw bitmap, which clips the picture to a circle.
        GlideLoader.loadAsBitmap(imageView.getContext(), url).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    @BindingAdapter("onCheckedChanged")
    public static void setOnCheckedChangeListener(CheckBox checkBox, CompoundButton.OnCheckedChangeListener listener) {
        // Replaces any listener set earlier on the check box.
        checkBox.setOnCheckedChangeListener(listener);
    }

    @BindingAdapter("addTextChangedListener")
    public static void addTextChangedListener(IconedEditText editText, TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    @BindingAdapter("addTextFocusChangeListener")
    public static void addTextFocusChangeListener(IconedEditText editText, View.OnFocusChangeListener onFocusChangeListener) {
        // The focus listener is set on the inner edit text returned by getEditText, replacing any
        // focus listener it already had.
        editText.getEditText().setOnFocusChangeListener(onFocusChangeListener);
    }

    @BindingAdapter("alertOnClick")
    public static void onAlertButtonClick(AlertButton alertButton, AlertButton.OnClickListener onClickListener) {
        alertButton.setOnClickListener(onClickListener);
    }

    @BindingAdapter("setOnLongClickListener")
    public static void setOnLongClickListener(View view, View.OnLongClickListener onLongClickListener) {
        view.setOnLongClickListener(onLongClickListener);
    }

    @BindingAdapter("setEditText")
    public static void setEditText(IconedEditText view, String value) {
        view.setText(value);
    }

    @BindingAdapter("setText")
    public static void setText(NotificationSwitchView view, String text) {
        view.setText(text);
    }

    @BindingAdapter(value = {"setIcon"})
    public static void setIcon(NotificationSwitchView view, Drawable drawable) {
        view.setIcon(drawable);
    }

    @BindingAdapter("checked")
    public static void setIsChecked(NotificationSwitchView view, boolean isChecked) {
        view.setChecked(isChecked);
    }

    @BindingAdapter(value = {"onCheckChanged"})
    public static void setOnCheckChangedListener(NotificationSwitchView view, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        view.setOnCheckChangeListener(onCheckedChangeListener);
    }

    @BindingAdapter(value = {"enable"})
    public static void setEnabled(RoundedButton view, boolean isEnabled) {
        // Clickable is kept in step with enabled.
        view.setEnabled(isEnabled);
        view.setClickable(isEnabled);
    }
}
