/*
 * Shows one Locality in a selectable list row, with a check mark on the row whose code matches the
 * current locality. A Locality that also implements ITheater gets two lines, its city and then its
 * own name. Any other Locality gets its name on the city line alone. Clicking anywhere on the row
 * passes the last bound locality to the registered listener.
 */
package com.gardenor.ccgsocle.views.viewholders.selector;

import android.view.View;
import android.widget.ImageView;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.viewholders.base.BaseViewHolder;
import com.gardenor.local_sdk.model.object.Locality;
import com.gardenor.util.view.font.FontTextView;

/**
 * View holder displaying a locality (a city, or a theater with its city),
 * with a check mark when it is the current locality.
 */
public class LocalityViewHolder extends BaseViewHolder implements View.OnClickListener {

    public static final int LAYOUT_ID = R.layout.item_theater;

    private FontTextView mCityName;
    private FontTextView mLocalityName;
    private ImageView mCheck;

    private Locality mLocality;

    private OnLocalityClickListener mOnLocalityClickListener;

    public LocalityViewHolder(View view) {
        super(view);
        // The whole row is the click target, and the holder itself handles the click.
        view.setOnClickListener(this);
        mCityName = (FontTextView) view.findViewById(R.id.city_name);
        mLocalityName = (FontTextView) view.findViewById(R.id.locality_name);
        mCheck    = (ImageView) view.findViewById(R.id.check);
    }

    /**
     * Bind the data
     */
    public void bind(Locality locality, Locality currentLocality) {
        mLocality = locality;
        // Matching is by code, not by identity; locality must be non-null because its code is
        // read, while a null currentLocality just hides the check.
        if(currentLocality != null && locality.getCode().equals(currentLocality.getCode())) {
            mCheck.setVisibility(View.VISIBLE);
        }
        else {
            mCheck.setVisibility(View.GONE);
        }
        // For a theater, the first line carries the city and the second the theater name;
        // otherwise the name goes on the first line and the second is hidden.
        if(mLocality instanceof ITheater) {
            mCityName.setText(((ITheater) mLocality).getCity());
            mLocalityName.setText(locality.getName());
            mLocalityName.setVisibility(View.VISIBLE);
        }
        else {
            mCityName.setText(locality.getName());
            mLocalityName.setVisibility(View.GONE);
        }
    }

    public void setOnLocalityClickListener(OnLocalityClickListener l) {
        mOnLocalityClickListener = l;
    }

    /**
     * Reads the text from the view, not from mLocality. For a non-theater row the view is hidden
     * and its text is not updated by bind.
     */
    public CharSequence getLocalityNameStr() {
        return mLocalityName.getText();
    }

    public CharSequence getCityNameStr() {
        return mCityName.getText();
    }

    @Override
    public void onClick(View view) {
        // A click with no listener does nothing; a click before any bind passes null.
        if(mOnLocalityClickListener != null) mOnLocalityClickListener.onLocalityClick(mLocality);
    }

    public interface OnLocalityClickListener {
        void onLocalityClick(Locality locality);
    }
}
