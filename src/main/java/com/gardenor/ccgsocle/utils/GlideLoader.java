/*
 * Thin entry points that start a Glide request for a URL, either as a default request or as a
 * bitmap request; callers finish the returned builder.
 */
package com.gardenor.ccgsocle.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Helper to deal with glide loader
 *
 **/
public class GlideLoader {

    public static RequestBuilder load(Context context, String resourceUrl) {
        return loadUrl(context, resourceUrl);
    }

    public static RequestBuilder loadAsBitmap(Context context, String resourceUrl) {
        return Glide.with(context).asBitmap().load(resourceUrl);
    }



    /**
     * load delegates here, so the request that load builds can be changed in one place.
     */
    protected static RequestBuilder loadUrl(Context context, String resourceUrl) {
        return Glide.with(context).load(resourceUrl);
    }




}
