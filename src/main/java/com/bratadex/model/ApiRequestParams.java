/*
 * Holds optional request fields, all public and settable directly, with a builder for four of
 * them. It hashes all of the fields together, so equal parameter sets give equal cache keys.
 */
package com.bratadex.model;

import com.bratadex.api.IApiRequestParams;
import com.bratadex.model.interfaces.ICard;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IUser;

import java.util.Objects;

/**
 * Parameters of one API request. Unset (null) values are left out of the request.
 */
public class ApiRequestParams implements IApiRequestParams {

    public String theaterCode;
    public String network;
    public String date;
    public String movieId;
    public String movieCode;
    public String mediaCode;
    public String profileType;
    public String filter;
    public String orderBy;
    public String orderDir;
    /**
     * The numeric and flag fields are boxed types, so they can stay null like the String fields.
     */
    public Integer limit;
    public Integer page;
    public Boolean upfrontEvent;
    public Boolean news;
    public Boolean specialOffer;
    public String userId;
    public IUser user;
    public ICard card;
    public IOrder order;

    public ApiRequestParams() {
    }

    @Override
    public int getHash() {
        // Objects.hash folds the fields in this order and counts a null as 0, so the same values
        // in the same fields give the same hash. The user, card and order fields take part through
        // their own hashCode.
        return Objects.hash(theaterCode, network, date, movieId, movieCode, mediaCode, profileType, filter, orderBy,
                orderDir, limit, page, upfrontEvent, news, specialOffer, userId, user, card, order);
    }

    /**
     * The builder fills one instance, and build returns that same instance, so builder calls made
     * after build still change the returned params.
     */
    public static class Builder {
        private final ApiRequestParams params = new ApiRequestParams();

        public Builder theaterCode(String theaterCode) {
            params.theaterCode = theaterCode;
            return this;
        }

        public Builder network(String network) {
            params.network = network;
            return this;
        }

        public Builder date(String date) {
            params.date = date;
            return this;
        }

        public Builder movieId(String movieId) {
            params.movieId = movieId;
            return this;
        }

        public ApiRequestParams build() {
            return params;
        }
    }
}
