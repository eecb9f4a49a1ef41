/*
 * Holds the settings an ad-enabled list uses to place and load ads. Ads are placed either every N
 * items (repeating, with offset and an optional first slot) or at given SpecificAdIndex entries.
 * The AdMob and DFP arguments are keyed by an ad count. Instances come from the Builder returned
 * by repeating(...) or specific(...), or through the setters. getLoadThreshold falls back to a
 * value based on the positioning mode when none was given.
 */
package com.gardenor.core.ads.easy.util;

import com.gardenor.core.ads.google.admob.models.EasyAdMobNativeArgs;
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Contains all the information needed to load and display ads in a {@link RecyclerView}.
 *
 * It contains {@link EasyDfpArgs} and {@link EasyAdMobNativeArgs} to load different ad types,
 * positioning information (repeating frequency and offset, or specific indices) and a loading
 * threshold.
 *
 */
public class EasyAdRecyclerConfiguration {
    /**
     * Values stored in mPositionType; getLoadThreshold only tests for the specific one.
     */
    private static final int POSITION_TYPE_REPEATING = 0;
    private static final int POSITION_TYPE_SPECIFIC = 1;

    /**
     * Non-final shared default with no ad arguments; its position type 2 matches neither constant,
     * so getLoadThreshold returns 0 / 2 = 0.
     */
    public static EasyAdRecyclerConfiguration NONE = new EasyAdRecyclerConfiguration(null, null, 2, 0, 0, false, null, null);

    protected HashMap<Integer, EasyAdMobNativeArgs> mAdMobArgs;
    protected HashMap<Integer, EasyDfpArgs>         mDfpArgs;
    protected int mPositionType;
    protected int mFrequency;
    protected int mOffset;
    protected boolean mHasFirst;
    protected List<SpecificAdIndex> mIndices;
    protected Integer mLoadThreshold;

    public EasyAdRecyclerConfiguration() {
    }

    public EasyAdRecyclerConfiguration(HashMap<Integer, EasyAdMobNativeArgs> adMobArgs, HashMap<Integer, EasyDfpArgs> dfpArgs, int positionType, int frequency, int offset, boolean hasFirst, List<SpecificAdIndex> indices, Integer loadThreshold) {
        mAdMobArgs = adMobArgs;
        mDfpArgs = dfpArgs;
        mPositionType = positionType;
        mFrequency = frequency;
        mOffset = offset;
        mHasFirst = hasFirst;
        mIndices = indices;
        mLoadThreshold = loadThreshold;
    }

    /**
     * Returns the args for exactly this count, or else those for the largest key. With keys {1,
     * 3}, asking for 2 returns the args at key 3. A null map gives null, but an empty non-null map
     * makes Collections.max throw NoSuchElementException.
     */
    public EasyAdMobNativeArgs getAdMobArgs(int nbNativeAds) {
        if (mAdMobArgs == null) {
            return null;
        }
        if (mAdMobArgs.containsKey(nbNativeAds)) {
            return mAdMobArgs.get(nbNativeAds);
        }
        return mAdMobArgs.get(Collections.max(mAdMobArgs.keySet()));
    }

    public void setAdMobArgs(HashMap<Integer, EasyAdMobNativeArgs> adMobArgs) {
        mAdMobArgs = adMobArgs;
    }

    /**
     * Same lookup as getAdMobArgs: exact count first, else the largest key, null if no map.
     */
    public EasyDfpArgs getDfpArgs(int nbDfpAds) {
        if (mDfpArgs == null) {
            return null;
        }
        if (mDfpArgs.containsKey(nbDfpAds)) {
            return mDfpArgs.get(nbDfpAds);
        }
        return mDfpArgs.get(Collections.max(mDfpArgs.keySet()));
    }

    public void setDfpArgs(HashMap<Integer, EasyDfpArgs> dfpArgs) {
        mDfpArgs = dfpArgs;
    }

    public int getPositionType() {
        return mPositionType;
    }

    public void setPositionType(int positionType) {
        mPositionType = positionType;
    }

    public int getFrequency() {
        return mFrequency;
    }

    public void setFrequency(int frequency) {
        mFrequency = frequency;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public boolean hasFirst() {
        return mHasFirst;
    }

    public void setHasFirst(boolean hasFirst) {
        mHasFirst = hasFirst;
    }

    public List<SpecificAdIndex> getIndices() {
        return mIndices;
    }

    public void setIndices(List<SpecificAdIndex> indices) {
        mIndices = indices;
    }

    /**
     * An explicit threshold always wins. Otherwise specific positioning defaults to 3, and any
     * other type uses half the frequency with integer division: frequency 7 gives 3, frequency 1
     * gives 0.
     */
    public int getLoadThreshold() {
        if (mLoadThreshold == null) {
            if (mPositionType == POSITION_TYPE_SPECIFIC) {
                return 3;
            }
            else {
                return (mFrequency / 2);
            }
        }
        return mLoadThreshold;
    }

    public void setLoadThreshold(Integer loadThreshold) {
        mLoadThreshold = loadThreshold;
    }

    /**
     * Starts a repeating configuration; offset stays 0, there is no first slot and there are no
     * indices unless set on the builder.
     */
    public static Builder repeating(int frequency) {
        return new Builder(frequency);
    }

    /**
     * Starts a specific configuration whose list holds the first index followed by any extra ones.
     */
    public static Builder specific(SpecificAdIndex configuration, SpecificAdIndex... more) {
        return new Builder(configuration, more);
    }

    public static Builder specific(Collection<SpecificAdIndex> indices) {
        return new Builder(indices);
    }

    public static class Builder {
        protected int mPositionType;
        protected int mFrequency;
        protected int mOffset;
        protected boolean mHasFirst;
        protected List<SpecificAdIndex> mIndices;
        protected HashMap<Integer, EasyAdMobNativeArgs> mAdMobArgs;
        protected HashMap<Integer, EasyDfpArgs> mDfpArgs;
        protected Integer mLoadThreshold;

        /**
         * Leaves mIndices null, so addSpecificIndices throws NullPointerException on a builder
         * created by repeating.
         */
        protected Builder(int frequency) {
            mPositionType = EasyAdRecyclerConfiguration.POSITION_TYPE_REPEATING;
            mFrequency = frequency;
        }

        protected Builder(SpecificAdIndex configuration, SpecificAdIndex... more) {
            mPositionType = EasyAdRecyclerConfiguration.POSITION_TYPE_SPECIFIC;
            mIndices = new ArrayList<SpecificAdIndex>();
            mIndices.add(configuration);
            // Guards against a null varargs array passed explicitly, which Arrays.asList would
            // reject.
            if (more != null) {
                mIndices.addAll(Arrays.asList(more));
            }
        }

        protected Builder(Collection<SpecificAdIndex> indices) {
            mPositionType = EasyAdRecyclerConfiguration.POSITION_TYPE_SPECIFIC;
            // Copies the caller's collection, so later changes to it do not reach this builder.
            mIndices = new ArrayList<SpecificAdIndex>(indices);
        }

        public Builder repeatingOffset(int offset) {
            mOffset = offset;
            return this;
        }

        public Builder withFirst() {
            mHasFirst = true;
            return this;
        }

        public Builder addSpecificIndices(SpecificAdIndex configuration, SpecificAdIndex... more) {
            mIndices.add(configuration);
            if (more != null) {
                mIndices.addAll(Arrays.asList(more));
            }
            return this;
        }

        /**
         * The map is stored by reference, not copied, and its keys are the ad counts looked up by
         * getAdMobArgs.
         */
        public Builder adMobArgs(HashMap<Integer, EasyAdMobNativeArgs> adMobArgsArgs) {
            mAdMobArgs = adMobArgsArgs;
            return this;
        }

        public Builder addDfpArgs(HashMap<Integer, EasyDfpArgs> dfpArgs) {
            mDfpArgs = dfpArgs;
            return this;
        }

        /**
         * Boxed into mLoadThreshold, so setting it, even to 0, turns off the default from
         * getLoadThreshold.
         */
        public Builder loadThreshold(int loadThreshold) {
            mLoadThreshold = loadThreshold;
            return this;
        }

        public EasyAdRecyclerConfiguration build() {
            // Passes the builder's own index list and maps, so adding indices after build also
            // changes configurations already built.
            return new EasyAdRecyclerConfiguration(mAdMobArgs, mDfpArgs, mPositionType, mFrequency, mOffset, mHasFirst, mIndices, mLoadThreshold);
        }
    }
}
