/*
 * Merges two maps of GA custom dimensions, keyed by dimension number. One static map holds session
 * values shared by every builder; each builder also fills its own map through chained build calls.
 * build copies the session values first, then the builder's own, so a screen value wins on the
 * same number. Access to the static map is synchronized on it, since different threads may reach
 * it.
 */
package com.gardenor.ccgsocle.analytics.ga;

import android.content.Context;
import android.util.SparseArray;

import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.ITicket;

/**
 * Builds the custom dimensions of a GA hit: the screen's locality, movie or order, plus the
 * session dimensions updated since the app started.
 */
public class CustomDimGABuilder {

    /**
     * Dimension numbers used as keys in both maps.
     */
    public static final int LOCALITY = 1;
    public static final int MOVIE = 2;
    public static final int MOVIE_GENRE = 3;
    public static final int ORDER_THEATER = 4;
    public static final int ORDER_SEATS = 5;
    public static final int ORDER_PRICE = 6;

    /**
     * Static and shared, so every read or write is synchronized on this array.
     */
    private static final SparseArray<String> sSessionDims = new SparseArray<>();

    private final SparseArray<String> mDims = new SparseArray<>();

    /**
     * Reads the session dimension again (see HelperGA) and sends it with the next hits.
     */
    public static void updateSessionCustomDim(Context context, int dimension) {
        // The default is null, so a dimension with no stored value is removed and not sent with an
        // outdated value.
        String value = HelperGA.getSessionCustomDimValue(context, dimension, null);
        synchronized (sSessionDims) {
            if (value == null) {
                sSessionDims.remove(dimension);
            } else {
                sSessionDims.put(dimension, value);
            }
        }
    }

    public CustomDimGABuilder buildLocality(ILocality locality) {
        if (locality != null) {
            // A null locality, or a null name, adds nothing, because put skips null values.
            put(LOCALITY, locality.getName());
        }
        return this;
    }

    public CustomDimGABuilder buildMovie(IMovie movie) {
        if (movie != null) {
            put(MOVIE, movie.getTitle());
            put(MOVIE_GENRE, movie.getMainGenre());
        }
        return this;
    }

    /**
     * Locality and movie dimensions are added as well, so no separate calls are needed.
     */
    public CustomDimGABuilder buildOrder(ITicket ticket, IOrder order, ILocality locality, ILiteTheater theater, IMovie movie) {
        buildLocality(locality);
        buildMovie(movie);
        if (theater != null) {
            put(ORDER_THEATER, theater.getName());
        }
        // The ticket's seat count is preferred; with no ticket the order's count is used, so order
        // must then not be null. A ticket with 3 seats gives "3".
        put(ORDER_SEATS, String.valueOf(ticket != null ? ticket.getSeatsCount() : order.getSeatsCount()));
        if (ticket != null) {
            // The price is only sent with a ticket; a price of 21.5 becomes "21.5".
            put(ORDER_PRICE, String.valueOf(ticket.getPrice()));
        }
        return this;
    }

    public SparseArray<String> build() {
        // A new array on each call, built in order: for example, a session value "A" and a builder
        // value "B" for LOCALITY produce "B".
        SparseArray<String> dims = new SparseArray<>();
        synchronized (sSessionDims) {
            for (int i = 0; i < sSessionDims.size(); i++) {
                dims.put(sSessionDims.keyAt(i), sSessionDims.valueAt(i));
            }
        }
        for (int i = 0; i < mDims.size(); i++) {
            dims.put(mDims.keyAt(i), mDims.valueAt(i));
        }
        return dims;
    }

    private void put(int dimension, String value) {
        // A null value is dropped, so a value already stored under that number stays.
        if (value != null) {
            mDims.put(dimension, value);
        }
    }
}
