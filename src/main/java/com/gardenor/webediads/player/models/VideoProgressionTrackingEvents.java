/*
 * Turns a playback position into the tracking URLs that should be hit for a set of VAST tracking
 * events and a content duration. Each call to getProgressionHitURLWhen gathers two groups:
 * quartile-style URLs, whose steps come from a PercentProgressionChecker built in the constructor
 * from the percentages the events declare, and progress-event URLs (start, end, fixed offset,
 * percentage). Progress events are recorded in a shared map once returned, so each one is reported
 * at most once across calls. Callers pass the current position in milliseconds.
 */
package com.gardenor.webediads.player.models;

import android.text.TextUtils;

import com.gardenor.webediads.player.util.TimeFormat;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.torroza.sourcekit.vast.model.TRACKING_EVENTS_TYPE;
import org.torroza.sourcekit.vast.model.TrackingEventProgress;
import org.torroza.sourcekit.vast.model.TrackingEvents;

/**
 * Check video progression toward given tracking events
 */
public class VideoProgressionTrackingEvents {

    /**
     * Kept as a double so getProgressionRatio divides in floating point, for example 2500 /
     * 10000.0 gives 0.25 rather than 0.
     */
    private double duration = 0;

    private TrackingEvents trackingEvents;

    private PercentProgressionChecker trackingEventPercentageChecker;

    /**
     * Keyed by the progress event objects passed to setConsumed; a key counts as consumed only
     * when it maps to true.
     */
    private Map<Object, Boolean> trackingEventDone = new HashMap<>();

    /**
     * trackingEvents must not be null here, because getPercentageTrackingEvents calls methods on
     * it directly while building the checker.
     */
    public VideoProgressionTrackingEvents(TrackingEvents trackingEvents, int durationMs) {
        duration = durationMs;
        this.trackingEvents = trackingEvents;
        trackingEventPercentageChecker = new PercentProgressionChecker(duration, getPercentageTrackingEvents(trackingEvents));
    }

    /**
     * Interface fields are implicitly public static final. Complete is 95 rather than 100,
     * matching the 95 percent threshold used for end progress events.
     */
    public interface ProgressionRatioStep {
        int start = 0;
        int firstQuartile = 25;
        int midPoint = 50;
        int thirdQuartile = 75;
        int complete = 95;
    }

    /**
     * A negative time gives an empty list, never null. Quartile URLs come first, then
     * progress-event URLs.
     */
    public List<String> getProgressionHitURLWhen(int timeMillis) {
        List<String> trackingHitList = new ArrayList<>();
        if (timeMillis >= 0) {
            // Check tracking events
            List<String> tracking = checkTrackingEvent(timeMillis);
            if (tracking != null) {
                trackingHitList.addAll(tracking);
            }
            // Check tracking event progress
            List<String> trackingProgress = checkTrackingEventProgress(timeMillis);
            if (trackingProgress != null) {
                trackingHitList.addAll(trackingProgress);
            }
        }

        return trackingHitList;
    }

    /**
     * Returns null when there are no progress events. A fixed offset that fails to parse is logged
     * and left unconsumed, so it is tried again on the next call.
     */
    private List<String> checkTrackingEventProgress(double timeMillis) {
        if (trackingEvents != null && trackingEvents.getProgress() != null) {
            // This is a 0..1 fraction, for example 5000 ms of 10000 ms gives 0.5; the percentage
            // and end checks below scale it to 0 to 100.
            double ratio = getProgressionRatio(timeMillis);
            List<String> toBeNotifiedByContentEventProgressTracking = new ArrayList<>();
            for (int pos = 0; pos < trackingEvents.getProgress().size(); pos++) {
                TrackingEventProgress currentProgressEvent = (TrackingEventProgress) trackingEvents.getProgress().get(pos);
                if (!isTrackingEventConsumed(currentProgressEvent)) {
                    // At 0 ms the ratio is 0, so a start event waits for the first call with a
                    // positive time.
                    if (currentProgressEvent.isStart() && ratio > 0) {
                        toBeNotifiedByContentEventProgressTracking.add(currentProgressEvent.getValue());
                        setConsumed(currentProgressEvent);
                    } else if (currentProgressEvent.isEnd() && ratio * 100 >= 95.0) {
                        toBeNotifiedByContentEventProgressTracking.add(currentProgressEvent.getValue());
                        setConsumed(currentProgressEvent);
                    } else if (currentProgressEvent.isFixed()) {
                        if (!TextUtils.isEmpty(currentProgressEvent.getOffset())) {
                            try {
                                // The offset text is parsed with the shared hour-minute-second
                                // format, and the resulting milliseconds are compared with the
                                // current time.
                                long offsetTimeMillis = TimeFormat.getInstance().hourMinSec.parse(currentProgressEvent.getOffset()).getTime();
                                // This fires once the current time reaches or passes the offset.
                                if (timeMillis >= offsetTimeMillis) {
                                    toBeNotifiedByContentEventProgressTracking.add(currentProgressEvent.getValue());
                                    setConsumed(currentProgressEvent);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (currentProgressEvent.isPercentage()) {
                        // The offset must be numeric once the percent sign is removed; for example
                        // "25%" gives 25.0, and at 2600 ms of 10000 ms the scaled ratio is 26, so
                        // the event fires. Any other text throws NumberFormatException, which is
                        // not caught here.
                        double percentage = Double.parseDouble(currentProgressEvent.getOffset().replace("%", ""));
                        if (ratio * 100 >= percentage) {
                            toBeNotifiedByContentEventProgressTracking.add(currentProgressEvent.getValue());
                            setConsumed(currentProgressEvent);
                        }
                    }
                }
            }
            return toBeNotifiedByContentEventProgressTracking;
        }

        return null;
    }

    private List<String> checkTrackingEvent(double progressMillis) {
        List<String> toBeNotifiedTrackingEvents = new ArrayList<>();
        if (trackingEvents != null && progressMillis >= 0) {
            // The checker returns the percentage steps reached at this time; each step is matched
            // against the ProgressionRatioStep values, and a value that matches none is skipped.
            List<Integer> steps = trackingEventPercentageChecker.getPercentageWhen(progressMillis);
            if (steps != null && !steps.isEmpty()) {
                for (int pos = 0; pos < steps.size(); pos++) {
                    int step = steps.get(pos);
                    TRACKING_EVENTS_TYPE type = null;
                    if (step == ProgressionRatioStep.start) {
                        type = TRACKING_EVENTS_TYPE.start;
                    } else if (step == ProgressionRatioStep.firstQuartile) {
                        type = TRACKING_EVENTS_TYPE.firstQuartile;
                    } else if (step == ProgressionRatioStep.midPoint) {
                        type = TRACKING_EVENTS_TYPE.midpoint;
                    } else if (step == ProgressionRatioStep.thirdQuartile) {
                        type = TRACKING_EVENTS_TYPE.thirdQuartile;
                    } else if (step == ProgressionRatioStep.complete) {
                        type = TRACKING_EVENTS_TYPE.complete;
                    }
                    if (type != null) {
                        // Every URL registered for that event type is added.
                        List<String> trackings = trackingEvents.get(type);
                        toBeNotifiedTrackingEvents.addAll(trackings);
                    }
                }
            }
        }

        return toBeNotifiedTrackingEvents;
    }

    public boolean isTrackingEventConsumed(Object tracking) {
        // The null check comes before unboxing, so an event that was never recorded reads as not
        // consumed instead of throwing.
        return trackingEventDone.get(tracking) != null && trackingEventDone.get(tracking);
    }

    public void setConsumed(Object tracking) {
        trackingEventDone.put(tracking, true);
    }

    private double getProgressionRatio(double progressionMillis) {
        return progressionMillis / duration;
    }

    /**
     * Steps are added in ascending order and only for events that are present; for example, events
     * with only a midpoint and a complete give [50, 95].
     */
    public List<Integer> getPercentageTrackingEvents(TrackingEvents trackingEvents) {
        List<Integer> percentageKey = new ArrayList<>();
        if (trackingEvents.hasStart()) {
            percentageKey.add(ProgressionRatioStep.start);
        }
        if (trackingEvents.hasFirstQuartile()) {
            percentageKey.add(ProgressionRatioStep.firstQuartile);
        }
        if (trackingEvents.hasMidPoint()) {
            percentageKey.add(ProgressionRatioStep.midPoint);
        }
        if (trackingEvents.hasThirdQuartile()) {
            percentageKey.add(ProgressionRatioStep.thirdQuartile);
        }
        if (trackingEvents.hasComplete()) {
            percentageKey.add(ProgressionRatioStep.complete);
        }

        return percentageKey;
    }
}
