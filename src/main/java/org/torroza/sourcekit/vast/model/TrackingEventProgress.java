package org.torroza.sourcekit.vast.model;

import java.util.regex.Pattern;

/**
 * A "progress" tracking URL with its offset, either a time (HH:MM:SS or HH:MM:SS.mmm) or a
 * percentage of the duration ("25%").
 */
public class TrackingEventProgress {

    /**
     * Exactly two digits per field, and three for milliseconds. 00:00:05.250 matches; 0:00:05 does
     * not.
     */
    private static final Pattern TIME = Pattern.compile("\\d{2}:\\d{2}:\\d{2}(\\.\\d{3})?");

    private String value;
    private String offset;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    /**
     * An offset of 0% or 00:00:00.
     */
    public boolean isStart() {
        // isFixed() makes sure the offset is not null before matches() is called.
        return "0%".equals(offset) || (isFixed() && offset.matches("00:00:00(\\.000)?"));
    }

    public boolean isEnd() {
        return "100%".equals(offset);
    }

    public boolean isFixed() {
        return offset != null && TIME.matcher(offset).matches();
    }

    public boolean isPercentage() {
        // Any text that ends in %, such as 25%, counts. The number itself is not checked.
        return offset != null && offset.endsWith("%");
    }

    @Override
    public String toString() {
        return "\nprogress@" + offset + "=\"" + value + '"';
    }
}
