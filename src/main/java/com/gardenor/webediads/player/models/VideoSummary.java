/*
 * Records viewing statistics for one video playback: pause and scrub counts, furthest position
 * reached, highest segment percentage, orientation, exit reason and share and postroll flags.
 * Callers fill it through setters and increment methods while the video plays, and toMap turns it
 * into analytics labels and string values. setMaxPosition and setSegmendViewed ignore any value
 * below the current one, so those two fields never go down. As a Parcelable it can be passed
 * between Android components, and writeToParcel and the private Parcel constructor must handle the
 * fields in exactly the same order.
 */
package com.gardenor.webediads.player.models;

import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class VideoSummary implements Parcelable {

    // labels
    public static final String YES = "YES";
    public static final String NO = "NO";
    public static final String PORTRAIT = "Portrait";
    public static final String LANDSCAPE = "Landscape";
    public static final String UNKNOWN = "UNKNOWN";
    /**
     * Reported by toMap in place of a number when segmendViewed is still 0, which gives
     * "under-25%".
     */
    public static final String under25 = "under-25";

    // analytics
    public static final String KEY_ID = "ID";
    public static final String KEY_VIDEO_LENGTH = "Video length";
    public static final String KEY_VIDEO_COMPLETED = "Video completed";
    public static final String KEY_VIDEO_PAUSED = "Video paused";
    public static final String KEY_VIDEO_PAUSE_COUNT = "Video pause count";
    public static final String KEY_VIDEO_SCRUBBED = "Video scrubbed";
    public static final String KEY_VIDEO_SCRUBBED_COUNT = "Video scrub count";
    public static final String KEY_VIDEO_TOTAL_TIME_WATCHED = "Total time watched";
    public static final String KEY_VIDEO_SEGMEND_VIEWED = "Segmend viewed";
    public static final String KEY_VIDEO_ORIENTATION = "Orientation";
    public static final String KEY_VIDEO_ORIENTATION_CHANGED = "Orientation changed";
    public static final String KEY_VIDEO_DID_SHARE = "Did share";
    public static final String KEY_VIDEO_EXIT_REASON = "Reason for video exit";
    public static final String KEY_VIDEO_IS_POSTROLL = "Postroll";
    public static final String KEY_VIDEO_TITLE = "Title";

    public static final int[] summaryPercentages = new int[]{
            25,
            50,
            75,
            100
    };

    /**
     * Each constant carries the label that toMap reports. writeToParcel stores the ordinal rather
     * than the label, so the writing and reading sides must share the same constant order.
     */
    public enum ExitReason {
        USER_EXIT("user exited"), VIDEO_COMPLETED("video completed"), ERROR("error encountered"), LAYER_CLICKED("layer clicked");

        private String label;

        ExitReason(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    private String videoId;
    private int duration = 0;
    private boolean completed = false;
    private boolean hasBeenPaused = false;
    /**
     * The count grows independently of hasBeenPaused; incrementPauseCount does not set the flag.
     */
    private int pauseCount = 0;
    private boolean hasBeenScrubbed = false;
    private int scrubbedCount = 0;
    /**
     * Reported by toMap as total time watched. It holds the furthest position passed in, not a sum
     * of watched intervals.
     */
    private int maxPosition = 0;
    /**
     * Highest segment percentage reached; 0 means no segment mark has been recorded yet.
     */
    private int segmendViewed = 0;
    /**
     * Compared against the Configuration orientation constants; the default 0 matches neither, so
     * it reports UNKNOWN.
     */
    private int orientation = 0;
    private boolean isOrientationChanged = false;
    /**
     * Stays null until set. While null, toMap leaves out the exit-reason key and the parcel stores
     * -1.
     */
    private ExitReason exitReason = null;
    private boolean didShare = false;
    private boolean isPostroll = false;
    private String videoTitle = null;

    public VideoSummary() {
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isHasBeenPaused() {
        return hasBeenPaused;
    }

    public void setHasBeenPaused(boolean hasBeenPaused) {
        this.hasBeenPaused = hasBeenPaused;
    }

    public int getPauseCount() {
        return pauseCount;
    }

    public void setPauseCount(int pauseCount) {
        this.pauseCount = pauseCount;
    }

    public void incrementPauseCount() {
        pauseCount++;
    }

    public boolean isHasBeenScrubbed() {
        return hasBeenScrubbed;
    }

    public void setHasBeenScrubbed(boolean hasBeenScrubbed) {
        this.hasBeenScrubbed = hasBeenScrubbed;
    }

    public int getScrubbedCount() {
        return scrubbedCount;
    }

    public void setScrubbedCount(int scrubbedCount) {
        this.scrubbedCount = scrubbedCount;
    }

    public void incrementScrubbedCount() {
        scrubbedCount++;
    }

    public int getMaxPosition() {
        return maxPosition;
    }

    /**
     * Keeps the largest value seen: with 30 stored, a call with 20 is ignored, while a call with
     * 45 replaces it. An equal value simply stores the same number again.
     */
    public void setMaxPosition(int _maxPosition) {
        if(_maxPosition < maxPosition) return;
        this.maxPosition = _maxPosition;
    }

    public int getSegmendViewed() {
        return segmendViewed;
    }

    /**
     * Same rule as setMaxPosition: after 50 is stored, a later call with 25 leaves 50 in place.
     */
    public void setSegmendViewed(int _segmendViewed) {
        if(_segmendViewed < segmendViewed) return;
        this.segmendViewed = _segmendViewed;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isOrientationChanged() {
        return isOrientationChanged;
    }

    public void setIsOrientationChanged(boolean orientationChanged) {
        isOrientationChanged = orientationChanged;
    }

    public ExitReason getExitReason() {
        return exitReason;
    }

    public void setExitReason(ExitReason exitReason) {
        this.exitReason = exitReason;
    }

    public boolean isDidShare() {
        return didShare;
    }

    public void setDidShare(boolean didShare) {
        this.didShare = didShare;
    }

    public boolean isPostroll() {
        return isPostroll;
    }

    public void setIsPostroll(boolean isPostroll) {
        this.isPostroll = isPostroll;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * Builds a new HashMap on each call, so the caller may change the result freely. The id and
     * title may go in as null values. Booleans become YES or NO, and numbers become decimal
     * strings.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_ID, videoId);
        map.put(KEY_VIDEO_LENGTH, String.valueOf(duration));
        map.put(KEY_VIDEO_COMPLETED, getStringForBoolean(completed));
        map.put(KEY_VIDEO_PAUSED, getStringForBoolean(hasBeenPaused));
        map.put(KEY_VIDEO_PAUSE_COUNT, String.valueOf(pauseCount));
        map.put(KEY_VIDEO_SCRUBBED, getStringForBoolean(hasBeenScrubbed));
        map.put(KEY_VIDEO_SCRUBBED_COUNT, String.valueOf(scrubbedCount));
        map.put(KEY_VIDEO_TOTAL_TIME_WATCHED, String.valueOf(maxPosition));
        map.put(KEY_VIDEO_ORIENTATION, getStringForOrientation(orientation));
        map.put(KEY_VIDEO_ORIENTATION_CHANGED, getStringForBoolean(isOrientationChanged));
        map.put(KEY_VIDEO_DID_SHARE, getStringForBoolean(didShare));
        map.put(KEY_VIDEO_IS_POSTROLL, getStringForBoolean(isPostroll));
        map.put(KEY_VIDEO_TITLE, videoTitle);
        // A value of 0 becomes "under-25%", while 50 becomes "50%".
        map.put(KEY_VIDEO_SEGMEND_VIEWED, (segmendViewed == 0 ? under25 : String.valueOf(segmendViewed)) + "%");
        if(exitReason != null) map.put(KEY_VIDEO_EXIT_REASON, exitReason.getLabel());
        return map;
    }

    /**
     * Any value other than the landscape or portrait constants, including 0, gives UNKNOWN.
     */
    public static String getStringForOrientation(int orientation) {
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return LANDSCAPE;
        } else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            return PORTRAIT;
        } else return UNKNOWN;
    }

    public String getStringForBoolean(boolean b) {
        return (b ? YES : NO);
    }

    /**
     * Parcelable requires this for rebuilding instances; createFromParcel hands the parcel to the
     * private constructor.
     */
    public static final Creator<VideoSummary> CREATOR = new Creator<VideoSummary>() {
        @Override
        public VideoSummary createFromParcel(Parcel source) {
            return new VideoSummary(source);
        }

        @Override
        public VideoSummary[] newArray(int size) {
            return new VideoSummary[size];
        }
    };
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoId);
        dest.writeInt(duration);
        dest.writeByte((byte) (completed ? 1 : 0));
        dest.writeByte((byte) (hasBeenPaused ? 1 : 0));
        dest.writeInt(pauseCount);
        dest.writeByte((byte) (hasBeenScrubbed ? 1 : 0));
        dest.writeInt(scrubbedCount);
        dest.writeInt(maxPosition);
        dest.writeInt(segmendViewed);
        dest.writeInt(orientation);
        dest.writeByte((byte) (isOrientationChanged ? 1 : 0));
        dest.writeInt(exitReason == null ? -1 : exitReason.ordinal());
        dest.writeByte((byte) (didShare ? 1 : 0));
        dest.writeByte((byte) (isPostroll ? 1 : 0));
        dest.writeString(videoTitle);
    }
    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reading one out of order would
     * shift every later field onto the wrong bytes.
     */
    private VideoSummary(Parcel source) {
        videoId = source.readString();
        duration = source.readInt();
        completed = source.readByte() != 0;
        hasBeenPaused = source.readByte() != 0;
        pauseCount = source.readInt();
        hasBeenScrubbed = source.readByte() != 0;
        scrubbedCount = source.readInt();
        maxPosition = source.readInt();
        segmendViewed = source.readInt();
        orientation = source.readInt();
        isOrientationChanged = source.readByte() != 0;
        int exitReasonIndex = source.readInt();
        // Maps the -1 marker back to null; any other value is used as an index into values().
        exitReason = exitReasonIndex == -1 ? null : ExitReason.values()[exitReasonIndex];
        didShare = source.readByte() != 0;
        isPostroll = source.readByte() != 0;
        videoTitle = source.readString();
    }

    @Override
    public String toString() {
        // Shows raw field values such as the orientation int and the enum name, unlike the labels
        // that toMap produces.
        return "VideoSummary{" +
                "videoId='" + videoId + '\'' +
                ", duration=" + duration +
                ", completed=" + completed +
                ", hasBeenPaused=" + hasBeenPaused +
                ", pauseCount=" + pauseCount +
                ", hasBeenScrubbed=" + hasBeenScrubbed +
                ", scrubbedCount=" + scrubbedCount +
                ", maxPosition=" + maxPosition +
                ", segmendViewed=" + segmendViewed +
                ", orientation=" + orientation +
                ", isOrientationChanged=" + isOrientationChanged +
                ", exitReason=" + exitReason +
                ", didShare=" + didShare +
                ", isPostroll=" + isPostroll +
                ", videoTitle='" + videoTitle + '\'' +
                '}';
    }
}
