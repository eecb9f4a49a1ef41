/*
 * A feed, with the paging fields, that carries a single theater.
 */
package com.bratadex.model;

import com.bratadex.model.interfaces.IFeed;
import com.bratadex.model.interfaces.ITheater;

public interface IFeedTheater extends IFeed {
    ITheater getTheater();
}
