/*
 * Backs one fidelity card row drawn with LAYOUT_ID. It builds the number line as a PersonalInfoVM
 * and sends tap and long press to the listener given at construction, passing the card back. The
 * card and the listener are fixed for the object's life.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.bratadex.model.interfaces.ICard;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM;

/**
 * A card of the card holder, shown as its number; a tap opens it, a long press offers to remove
 * it.
 */
public class FidelityCardVM extends BaseViewModel {

    @LayoutRes
    public static final int LAYOUT_ID = R.layout.item_fidelity_card;

    public interface OnFidelityClickListener {
        void onFidelityClick(ICard card);

        void onFidelityLongClick(ICard card);
    }

    private final ICard mCard;
    private final OnFidelityClickListener mOnFidelityClickListener;

    public FidelityCardVM(ICard card, OnFidelityClickListener onFidelityClickListener) {
        mCard = card;
        mOnFidelityClickListener = onFidelityClickListener;
    }

    public PersonalInfoVM getPersonalInfoVM(Context context) {
        // The card number is the shown value, with the fidelity_card_number string as its label;
        // the final true is passed on to PersonalInfoVM as given.
        return new PersonalInfoVM(mCard.getNumber(), getString(context, R.string.fidelity_card_number), R.drawable.ic_info_card, true);
    }

    /**
     * A new listener object is built at each call. Returning true marks the long press as
     * consumed, so Android runs no normal click after it, even when the listener is null.
     */
    public View.OnLongClickListener getLongClickListener() {
        return v -> {
            if (mOnFidelityClickListener != null) {
                mOnFidelityClickListener.onFidelityLongClick(mCard);
            }
            return true;
        };
    }

    public void onClick(Context context) {
        if (mOnFidelityClickListener != null) {
            mOnFidelityClickListener.onFidelityClick(mCard);
        }
    }
}
