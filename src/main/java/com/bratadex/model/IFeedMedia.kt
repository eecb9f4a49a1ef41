/*
 * A feed that may carry one media, with its title and renditions.
 */
package com.bratadex.model

import com.bratadex.model.interfaces.IFeed

interface IFeedMedia : IFeed {
    val media: IMedia?
}
