package com.bratadex.model.constants;

import com.google.gson.annotations.SerializedName;

/**
 * What a link of an event or a theater opens.
 */
public enum LinkType {
    /**
     * Gson maps the JSON strings movie and url to these; an unknown string gives null.
     */
    @SerializedName("movie")
    MOVIE,
    @SerializedName("url")
    URL
}
