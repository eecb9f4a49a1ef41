/*
 * Error view for card details that shows the card's number as a QR code. The layout named by
 * getLayoutId must contain an ImageView with id qrcode, which setData fills.
 */
package com.gardenor.ccgsocle.views.error;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bratadex.model.interfaces.ICard;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.ErrorView;

import net.glxn.qrgen.android.QRCode;

public class CardDetailsErrorView extends ErrorView {

    public CardDetailsErrorView(Context context) {
        super(context);
    }

    public CardDetailsErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardDetailsErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CardDetailsErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_error_card_details;
    }

    /**
     * Encodes card.getNumber() into a new 700 by 700 pixel bitmap on each call, so repeated calls
     * redo the encoding. A null card throws before anything is set.
     */
    public void setData(ICard card){
        ((ImageView) findViewById(R.id.qrcode)).setImageBitmap(QRCode.from(card.getNumber()).withSize(700, 700).bitmap());
    }
}
