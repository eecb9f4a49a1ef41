package com.gardenor.ccgsocle.mvvm.viewmodels.movie;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.ResourceUtil;

/**
 * The movie-info (AlloCiné) source line of a movie page, opening the movie there.
 */
public class MovieACLinkVM extends BaseViewModel {

    private final IMovie mMovie;

    public MovieACLinkVM(IMovie movie) {
        mMovie = movie;
    }

    /**
     * The source label is a string resource holding HTML, turned here into styled text.
     */
    public Spanned getText(Context context) {
        return ResourceUtil.getSpannedFromHtml(getString(context, R.string.source_allocine));
    }

    /**
     * Does nothing for a movie without a movie-info link.
     */
    public void onClick(Context context) {
        // A null movie is treated like one without a link, so a tap never fails on it.
        Uri deeplink = mMovie == null ? null : mMovie.getAllocineDeeplink();
        if (deeplink != null) {
            DeepLinkResolver.openAllocine(context, deeplink);
        }
    }
}
