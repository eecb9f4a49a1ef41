/*
 * A filter known by its id and type, with full and short labels that both need a Context.
 */
package com.bratadex.model.interfaces;

import android.content.Context;

import com.bratadex.model.FilterType;

public interface IFilter {
    String getId();

    String getUiName(Context context);

    String getShortName(Context context);

    FilterType getFilterType();
}
