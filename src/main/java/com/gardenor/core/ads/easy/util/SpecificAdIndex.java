package com.gardenor.core.ads.easy.util;

/**
 * One ad place of a specific positioning: the index it is tied to and its mode, 0 for an ad
 * before the item at that index on screen, 1 for an ad after the data item at that index.
 */
public class SpecificAdIndex {
    public final int index;
    /**
     * Meant to be 0 or 1, as described above. The constructor does not check the value.
     */
    public final int mode;

    public SpecificAdIndex(int index, int mode) {
        this.index = index;
        this.mode = mode;
    }
}
