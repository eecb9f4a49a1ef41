/*
 * Binds one card's details to a view. Only the card is kept: its number fills a formatted label
 * and is also the QR code content, and a click opens the reload web view for that same card.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bratadex.model.interfaces.ICard;
import com.bratadex.model.interfaces.ICardInfo;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.webview.ReloadCardWebViewActivity;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

public class CardDetailsFragmentVM extends BaseViewModel
{

    private final ICard mCard;

    public CardDetailsFragmentVM(ICard card, @Nullable ICardInfo cardInfo)
    {
        mCard = card;
    }

    /**
     * Inserts the raw card number into the card_X format string; for example, number 1234 gives
     * that template filled with 1234.
     */
    public String getCardNumber(Context context)
    {
        return getString(context, R.string.card_X, mCard.getNumber());
    }

    public Spanned getCreditLeft(Context context)
    {
        return null;
    }

    public Spanned getValidDate(Context context)
    {
        return null;
    }

    /**
     * The tip is always hidden, so the text from getFidTip is not shown through this visibility.
     */
    public int getFidTipVisibility()
    {
        return View.GONE;
    }

    public String getCardName(Context context)
    {
        return TextUtils.isEmpty("")
                ? getString(context, R.string.cgr_card) : "";

    }

    /**
     * Hands the stored card to the reload web view activity, which is opened from the given
     * context.
     */
    public void onCreditCardClick(Context context)
    {
        ReloadCardWebViewActivity.openMe(context, mCard);
    }

    public String getFidTip(Context context)
    {
        if (TextUtils.isEmpty("https://www.cinema-booking.example/reserver"))
        {
            return getString(context, R.string.how_to_activate_card_tip,
                    "");
        }
        return getString(context, R.string.how_to_activate_card_tip,
                "https://www.cinema-booking.example/reserver");
    }


    /**
     * The QR code encodes the bare card number, the same value that getCardNumber shows inside its
     * template.
     */
    public String getQrCodeSource()
    {
        return mCard.getNumber();
    }

}
