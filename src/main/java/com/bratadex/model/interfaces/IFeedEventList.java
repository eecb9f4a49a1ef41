/*
 * A feed, with the paging fields, that carries a list of events.
 */
package com.bratadex.model.interfaces;

import java.util.List;

public interface IFeedEventList extends IFeed {
    List<? extends IEvent> getEvents();
}
