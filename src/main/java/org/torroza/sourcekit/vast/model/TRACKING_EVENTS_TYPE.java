package org.torroza.sourcekit.vast.model;

/**
 * Tracking event names of a VAST linear ad, as written in the "event" attribute.
 */
public enum TRACKING_EVENTS_TYPE {

    creativeView, start, firstQuartile, midpoint, thirdQuartile, complete, mute, unmute, skip, closeLinear;

    /**
     * The constant names match the attribute values exactly, so name() is the value.
     */
    public String getValue() {
        return name();
    }
}
