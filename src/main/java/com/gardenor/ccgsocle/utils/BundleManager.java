package com.gardenor.ccgsocle.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.ITheater;
import com.bratadex.model.interfaces.ITicket;

/**
 * Puts the values a screen is opened with into intent extras, fragment arguments or a saved
 * state, and reads them back, each kind under its own key.
 */
public class BundleManager {

    private static final String KEY_MOVIE = "bundle_movie";
    private static final String KEY_CCG_MOVIE_ID = "bundle_ccg_movie_id";
    private static final String KEY_AC_MOVIE_CODE = "bundle_ac_movie_code";
    private static final String KEY_SHOWTIME = "bundle_showtime";
    private static final String KEY_THEATER = "bundle_theater";
    private static final String KEY_LITE_THEATER = "bundle_lite_theater";
    private static final String KEY_ORDER = "bundle_order";
    private static final String KEY_TICKET = "bundle_ticket";
    private static final String KEY_TRAILER_TITLE = "bundle_trailer_title";
    private static final String KEY_TRAILER_URL = "bundle_trailer_url";
    private static final String KEY_URI = "bundle_uri";
    private static final String KEY_STRING = "bundle_string";
    private static final String KEY_INT = "bundle_int";
    private static final String KEY_BOOLEAN = "bundle_boolean";

    private Bundle mBundle = new Bundle();

    //region Sources

    public BundleManager from(Activity activity) {
        return from(activity.getIntent());
    }

    public BundleManager from(Intent intent) {
        return from(intent == null ? null : intent.getExtras());
    }

    public BundleManager from(Fragment fragment) {
        return from(fragment.getArguments());
    }

    /**
     * A null bundle reads as an empty one.
     */
    public BundleManager from(Bundle bundle) {
        mBundle = bundle == null ? new Bundle() : bundle;
        return this;
    }

    //endregion

    //region Targets

    public void into(Intent intent) {
        intent.putExtras(mBundle);
    }

    public void into(Bundle bundle) {
        bundle.putAll(mBundle);
    }

    /**
     * Added to the fragment's arguments, which are created when it has none.
     */
    public void into(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            fragment.setArguments(new Bundle(mBundle));
        } else {
            arguments.putAll(mBundle);
        }
    }

    //endregion

    //region Attach

    public BundleManager attachMovie(IMovie movie) {
        mBundle.putParcelable(KEY_MOVIE, movie);
        return this;
    }

    public BundleManager attachCCGMovieId(String id) {
        return attachString(KEY_CCG_MOVIE_ID, id);
    }

    public BundleManager attachACMovieCode(String code) {
        return attachString(KEY_AC_MOVIE_CODE, code);
    }

    public BundleManager attachShowtime(IShowtime showtime) {
        mBundle.putParcelable(KEY_SHOWTIME, showtime);
        return this;
    }

    public BundleManager attachTheater(ITheater theater) {
        mBundle.putParcelable(KEY_THEATER, theater);
        return this;
    }

    public BundleManager attachLiteTheater(ILiteTheater theater) {
        mBundle.putParcelable(KEY_LITE_THEATER, theater);
        return this;
    }

    public BundleManager attachOrder(IOrder order) {
        mBundle.putParcelable(KEY_ORDER, order);
        return this;
    }

    public BundleManager attachTicket(ITicket ticket) {
        mBundle.putParcelable(KEY_TICKET, ticket);
        return this;
    }

    public BundleManager attachTrailerTitle(String title) {
        return attachString(KEY_TRAILER_TITLE, title);
    }

    public BundleManager attachTrailerUrl(String url) {
        return attachString(KEY_TRAILER_URL, url);
    }

    public BundleManager attachUri(Uri uri) {
        mBundle.putParcelable(KEY_URI, uri);
        return this;
    }

    public BundleManager attachString(String value) {
        return attachString(KEY_STRING, value);
    }

    public BundleManager attachString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public BundleManager attachInt(int value) {
        mBundle.putInt(KEY_INT, value);
        return this;
    }

    public BundleManager attachBoolean(boolean value) {
        mBundle.putBoolean(KEY_BOOLEAN, value);
        return this;
    }

    //endregion

    //region Extract

    public IMovie extractMovie() {
        return extract(KEY_MOVIE);
    }

    public String extractCCGMovieId() {
        return extractString(KEY_CCG_MOVIE_ID);
    }

    public String extractACMovieCode() {
        return extractString(KEY_AC_MOVIE_CODE);
    }

    public IShowtime extractShowtime() {
        return extract(KEY_SHOWTIME);
    }

    public ITheater extractTheater() {
        return extract(KEY_THEATER);
    }

    public ILiteTheater extractLiteTheater() {
        return extract(KEY_LITE_THEATER);
    }

    public IOrder extractOrder() {
        return extract(KEY_ORDER);
    }

    public ITicket extractTicket() {
        return extract(KEY_TICKET);
    }

    public String extractTrailerTitle() {
        return extractString(KEY_TRAILER_TITLE);
    }

    public String extractTrailerUrl() {
        return extractString(KEY_TRAILER_URL);
    }

    public Uri extractUri() {
        return extract(KEY_URI);
    }

    /**
     * Null when no string was attached.
     */
    public String extractString() {
        return extractString(KEY_STRING);
    }

    public String extractString(String key) {
        return mBundle.getString(key);
    }

    /**
     * 0 when no int was attached.
     */
    public int extractInt() {
        return mBundle.getInt(KEY_INT);
    }

    /**
     * False when no boolean was attached.
     */
    public boolean extractBoolean() {
        return mBundle.getBoolean(KEY_BOOLEAN);
    }

    @SuppressWarnings("unchecked")
    private <T> T extract(String key) {
        Parcelable value = mBundle.getParcelable(key);
        return (T) value;
    }

    //endregion
}
