/*
 * A feed, with the paging fields, that carries a single user.
 */
package com.bratadex.model;

import com.bratadex.model.interfaces.IFeed;
import com.bratadex.model.interfaces.IUser;

public interface IFeedUser extends IFeed {
    IUser getUser();
}
