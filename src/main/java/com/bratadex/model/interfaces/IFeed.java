package com.bratadex.model.interfaces;

/**
 * The content of an API answer; a paged one tells its page, the page size and the total.
 */
public interface IFeed {
    int getPage();

    /**
     * The page size. Example: a page size of 20 with 45 results makes 3 pages.
     */
    int getCount();

    int getTotalResults();
}
