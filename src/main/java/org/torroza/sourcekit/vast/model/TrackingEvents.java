package org.torroza.sourcekit.vast.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.torroza.sourcekit.util.XmlTools;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The TrackingEvents class holds the tracking URLs of a VAST document,
 * grouped by event name. Progress events are kept apart together with
 * their offsets.
 */
public class TrackingEvents {
    // This is the "main" map - the hash that holds all the tracking events that
    // are not progress events (as they require special handling due to the offset
    // component of the parent element).
    //
    protected HashMap trackingEvents;
    /**
     * Progress events are stored here in document order, each with its offset. Progress events
     * without an offset attribute are dropped.
     */
    protected List trackingEventProgresses;

    /**
     * TrackingEvents constructor.
     *
     * Passing a NULL list into this constructor leaves the tracking
     * events empty.
     *
     * @param xmlList - list of XML data that needs to be parsed.
     */
    public TrackingEvents(NodeList xmlList) {
        // Both collections are created before the null check. A null list therefore still gives
        // empty, non-null containers, and getProgress never returns null.
        trackingEvents = new HashMap();
        trackingEventProgresses = new ArrayList();

        Node trackingEvent;
        String eventName;
        String eventValue;

        if (xmlList == null) {
            return;
        }

        for (int i = 0; i < xmlList.getLength(); i++) {
            trackingEvent = xmlList.item(i);
            // Every node must carry the event attribute, because this lookup is chained without a
            // null check.
            eventName = trackingEvent.getAttributes().getNamedItem(VAST_DOC_ELEMENTS.vastEvent.getValue()).getNodeValue();
            eventValue = XmlTools.getElementValue(trackingEvent);
            // Progress events go only to the progress list and never to the map, so
            // has("progress") is false even when progress URLs exist.
            if (eventName.equals(VAST_DOC_ELEMENTS.vastProgress.getValue())) {
                Node node;
                TrackingEventProgress trackingEventProgress;
                String offset;

                trackingEventProgress = new TrackingEventProgress();
                node = trackingEvent.getAttributes().getNamedItem(VAST_DOC_ELEMENTS.vastOffset.getValue());
                if (node != null) {
                    offset = node.getNodeValue();
                    trackingEventProgress.setValue(eventValue);
                    trackingEventProgress.setOffset(offset);
                    trackingEventProgresses.add(trackingEventProgress);
                }
            } else {
                // Repeated event names append to one list in document order, so a single event can
                // have several URLs.
                if (trackingEvents.containsKey(eventName)) {
                    ((List)trackingEvents.get(eventName)).add(eventValue);
                } else {
                    List trackingList = new ArrayList();
                    trackingList.add(eventValue);
                    trackingEvents.put(eventName, trackingList);
                }
            }
        }
    }

    /**
     * A null type gives null, the same as an unknown name gives in get(String).
     */
    public List get(TRACKING_EVENTS_TYPE eventType) {
        if (eventType == null) {
            return null;
        }

        return get(eventType.getValue());
    }

    /**
     * @apiNote Get the list of tracking URLs for an event name, e.g. get("start").
     * Progress events are not kept in this map, so get("progress") returns NULL;
     * use getProgress() for them.
     */
    public List get(String eventName) {
        if (!trackingEvents.containsKey(eventName)) {
            return null;
        }

        return ((List)trackingEvents.get(eventName));
    }

    /**
     * @apiNote Test if a particular event name is contained in the data,
     * e.g. has("start").
     */
    public boolean has(String eventName) {
        return trackingEvents.containsKey(eventName);
    }

    public boolean has(TRACKING_EVENTS_TYPE eventType) {
        if (eventType == null) {
            return false;
        }

        return has(eventType.getValue());
    }

    public boolean hasStart() {
        return has(TRACKING_EVENTS_TYPE.start);
    }

    public boolean hasFirstQuartile() {
        return has(TRACKING_EVENTS_TYPE.firstQuartile);
    }

    public boolean hasMidPoint() {
        return has(TRACKING_EVENTS_TYPE.midpoint);
    }

    public boolean hasThirdQuartile() {
        return has(TRACKING_EVENTS_TYPE.thirdQuartile);
    }

    public boolean hasComplete() {
        return has(TRACKING_EVENTS_TYPE.complete);
    }

    /**
     * Returns the held list itself, so changes the caller makes to it are visible here.
     */
    public List getProgress() {
        return trackingEventProgresses;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Map entries are joined by newlines in HashMap order. Progress entries follow with no
        // separator, and the result always ends with two newlines.
        Iterator<Map.Entry<String, List>> iter = trackingEvents.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, List> entry = iter.next();
            sb.append(entry.getKey());
            sb.append('=').append('"');
            sb.append(entry.getValue());
            sb.append('"');
            if (iter.hasNext()) {
                sb.append('\n');
            }
        }

        for (int i = 0; i < trackingEventProgresses.size(); ++i) {
            sb.append(((TrackingEventProgress)trackingEventProgresses.get(i)).toString());
        }

        sb.append('\n');
        sb.append('\n');

        return sb.toString();
    }

}
