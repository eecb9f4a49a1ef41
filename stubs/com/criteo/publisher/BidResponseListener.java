// Stand-in for the Criteo publisher SDK (not served here): receives a bid, or null without one.
package com.criteo.publisher;

public interface BidResponseListener {
    void onResponse(Bid bid);
}
