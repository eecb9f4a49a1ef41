package com.bratadex.model.interfaces;

import android.os.Parcelable;

/**
 * An event or a special offer of a theater.
 */
public interface IEvent extends Parcelable {
    String getTitle();

    String getSubtitle();

    String getDescription();

    String getPoster();

    String getType();

    /**
     * Which list shows the event.
     */
    String getView();

    /**
     * Only the lite theater fields come with the event.
     */
    ILiteTheater getSite();

    /**
     * May lead to a web page or to a movie, as its LinkType says.
     */
    ILink getLink();

    /**
     * Rank of the event in its theater's list, the first being the lowest.
     */
    int getOrder();
}
