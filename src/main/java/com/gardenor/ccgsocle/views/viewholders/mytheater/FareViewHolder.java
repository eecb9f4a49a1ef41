/*
 * Fills a list row for one fare with its capitalized label, an optional capitalized comment and a
 * price with two decimals. bind is called again for each recycled row. The comment line wraps
 * fully only on the row whose position equals the expanded position, and is cut to one line
 * everywhere else.
 */
package com.gardenor.ccgsocle.views.viewholders.mytheater;

import android.view.View;
import android.widget.TextView;

import com.bratadex.model.interfaces.IFare;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.viewholders.base.BaseViewHolder;
import com.gardenor.util.string.StringUtil;

/**
 * View Holder for a price. It just display the label, the sub title and the price.
 */
public class FareViewHolder extends BaseViewHolder {
    public static final int LAYOUT_ID = R.layout.item_fare;

    private TextView label;
    private TextView subtitle;
    private TextView price;

    public FareViewHolder(View view) {
        super(view);
        // Stores the holder on its view, so code that has only the view can get the holder back
        // through getTag.
        view.setTag(this);

        label       = (TextView) view.findViewById(R.id.label);
        subtitle    = (TextView) view.findViewById(R.id.comment);
        price       = (TextView) view.findViewById(R.id.price);
    }

    public void bind(IFare fare, int position, int expandedPosition) {
        // A null fare leaves the row exactly as it was last bound.
        if (fare == null) {
            return;
        }

        // A null label keeps the previous text in the label view.
        if (fare.getLabel() != null) {
            label.setText(StringUtil.capitalize(fare.getLabel()));
        }

        if(fare.getComment() != null) {
            subtitle.setText(StringUtil.capitalize(fare.getComment()));
            subtitle.setVisibility(View.VISIBLE);
        }
        else {
            subtitle.setVisibility(View.GONE);
        }

        // Formats with the default locale to two decimals, e.g. 7.5 becomes "7.50", then inserts
        // that into the X_euros string.
        price.setText(getString(R.string.X_euros, String.format("%.2f", fare.getPrice())));

        // Only the subtitle at the expanded position is shown in full
        if(position == expandedPosition) {
            subtitle.setMaxLines(Integer.MAX_VALUE);

        }
        else {
            subtitle.setMaxLines(1);
        }
    }
}
