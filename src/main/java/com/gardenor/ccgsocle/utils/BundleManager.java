/*
 * Each attach method writes one value into the bundle held by the base class and returns this, so
 * calls chain. Each extract method reads the value back under the same key. Model objects and Uri
 * go through putParcelable and the unchecked extract helper, strings go through the keyed
 * attachString and extractString, and int and boolean have one slot each. Attaching again under a
 * key replaces the earlier value. The key constants are the only link between writer and reader,
 * so renaming one stops old bundles from being read.
 */
package com.gardenor.ccgsocle.utils;

import android.net.Uri;
import android.os.Parcelable;


import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.ITheater;
import com.bratadex.model.interfaces.ITicket;
import com.gardenor.util.bundle.BaseBundleManager;

/**
 * The app's screen values, each kind under its own key, carried by the library's bundle manager
 * into and out of intent extras, fragment arguments or a saved state.
 */
public class BundleManager extends BaseBundleManager<BundleManager> {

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
    /**
     * These are shared generic slots: a bundle holds at most one plain string, one int and one
     * boolean under them, and a second attachString(value) overwrites the first.
     */
    private static final String KEY_STRING = "bundle_string";
    private static final String KEY_INT = "bundle_int";
    private static final String KEY_BOOLEAN = "bundle_boolean";

    //region Attach

    public BundleManager attachMovie(IMovie movie) {
        // This compiles only because IMovie is a Parcelable type; the same holds for each
        // interface passed to putParcelable below.
        getBundle().putParcelable(KEY_MOVIE, movie);
        return this;
    }

    public BundleManager attachCCGMovieId(String id) {
        return attachString(KEY_CCG_MOVIE_ID, id);
    }

    public BundleManager attachACMovieCode(String code) {
        return attachString(KEY_AC_MOVIE_CODE, code);
    }

    public BundleManager attachShowtime(IShowtime showtime) {
        getBundle().putParcelable(KEY_SHOWTIME, showtime);
        return this;
    }

    public BundleManager attachTheater(ITheater theater) {
        getBundle().putParcelable(KEY_THEATER, theater);
        return this;
    }

    public BundleManager attachLiteTheater(ILiteTheater theater) {
        getBundle().putParcelable(KEY_LITE_THEATER, theater);
        return this;
    }

    public BundleManager attachOrder(IOrder order) {
        getBundle().putParcelable(KEY_ORDER, order);
        return this;
    }

    public BundleManager attachTicket(ITicket ticket) {
        getBundle().putParcelable(KEY_TICKET, ticket);
        return this;
    }

    public BundleManager attachTrailerTitle(String title) {
        return attachString(KEY_TRAILER_TITLE, title);
    }

    public BundleManager attachTrailerUrl(String url) {
        return attachString(KEY_TRAILER_URL, url);
    }

    public BundleManager attachUri(Uri uri) {
        getBundle().putParcelable(KEY_URI, uri);
        return this;
    }

    public BundleManager attachString(String value) {
        return attachString(KEY_STRING, value);
    }

    /**
     * A null value is stored as a null entry, and extractString then returns null, the same as for
     * a key that was never written.
     */
    public BundleManager attachString(String key, String value) {
        getBundle().putString(key, value);
        return this;
    }

    public BundleManager attachInt(int value) {
        getBundle().putInt(KEY_INT, value);
        return this;
    }

    public BundleManager attachBoolean(boolean value) {
        getBundle().putBoolean(KEY_BOOLEAN, value);
        return this;
    }

    //endregion

    //region Extract

    public IMovie extractMovie() {
        // The result type is inferred from the return type, so a Parcelable of another class
        // stored under this key fails with ClassCastException at this return.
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
        // Uri is itself Parcelable, so it shares the generic extract path with the model objects.
        return extract(KEY_URI);
    }

    /**
     * Null when no string was attached.
     */
    public String extractString() {
        return extractString(KEY_STRING);
    }

    public String extractString(String key) {
        return getBundle().getString(key);
    }

    /**
     * 0 when no int was attached.
     */
    public int extractInt() {
        // Bundle.getInt also returns 0 for a missing key, so an attached 0 cannot be told apart
        // from no value.
        return getBundle().getInt(KEY_INT);
    }

    /**
     * False when no boolean was attached.
     */
    public boolean extractBoolean() {
        return getBundle().getBoolean(KEY_BOOLEAN);
    }

    @SuppressWarnings("unchecked")
    private <T> T extract(String key) {
        // The value is null for a missing key. The cast below is unchecked, so the type is checked
        // only where the caller receives the result.
        Parcelable value = getBundle().getParcelable(key);
        return (T) value;
    }

    //endregion
}
