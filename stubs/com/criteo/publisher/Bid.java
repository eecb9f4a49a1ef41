// Stand-in for the Criteo publisher SDK (not served here): a bid. The stand-in never makes one.
package com.criteo.publisher;

public abstract class Bid {
    abstract void enrich(Object adObject);
}
