/*
 * Tracks the current locality and a secondary theater, holds the full list of localities, and
 * answers from them which theaters and localities belong to the current locality or agglomeration.
 * An init method takes a Context.
 */
package com.bratadex.data;

import android.content.Context;

import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.ITheater;

import java.util.List;

public interface ILocalityManager {
    void init(Context context);

    void updateCurrentLocality(ILocality currentLocality);

    void updateCurrentSecondaryLocality(ITheater currentSecondaryLocality);

    ILocality getCurrentLocality();

    ITheater getCurrentSecondaryLocality();

    void setLocalityList(List<? extends ILocality> localities);

    List<? extends ILocality> getLocalities();

    ILocality getLocalityWithCode(String code);

    List<? extends ITheater> getTheatersOfCurrentLocality();

    List<? extends ILocality> getLocalitiesAndDetailsOfCurrentAgglomeration();

    boolean isTheaterMemberOfCurrentAgglomeration(ITheater theater);
}
