/*
 * Wraps one list entry with the index it had in its source data and a flag for whether it is real
 * data. An entry built without an index is marked as not real and gets index -1. isSection tests
 * the wrapped object's runtime type, and equality covers all three fields.
 */
package com.gardenor.core.recycler.models;

public class DataContainer {
    private boolean mRealData;
    private Object mData;
    private int mOriginalIndex;

    public DataContainer(Object data, int originalIndex) {
        this(data, originalIndex, true);
    }

    /**
     * Builds a non-real entry with index -1, so getOriginalIndex must be checked before it is used
     * as a position.
     */
    public DataContainer(Object data) {
        this(data, -1, false);
    }

    public DataContainer(Object data, int originalIndex, boolean realData) {
        mRealData = realData;
        mData = data;
        mOriginalIndex = originalIndex;
    }

    public boolean isRealData(){
        return mRealData;
    }

    public int getOriginalIndex() {
        return mOriginalIndex;
    }

    public boolean isSection() {
        return mData instanceof Section;
    }

    /**
     * Unchecked cast whose type comes from the caller's target; a mismatch throws
     * ClassCastException where the result is assigned.
     */
    public <OT> OT getData() {
        return (OT) mData;
    }

    public void setData(Object data){
        this.mData = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DataContainer that = (DataContainer) o;

        if (mRealData != that.mRealData) return false;
        if (mOriginalIndex != that.mOriginalIndex) return false;
        return mData != null ? mData.equals(that.mData) : that.mData == null;
    }

    @Override
    public int hashCode() {
        // The hash uses the same three fields as equals, so replacing the data through setData
        // changes the container's hash.
        int result = (mRealData ? 1 : 0);
        result = 31 * result + (mData != null ? mData.hashCode() : 0);
        result = 31 * result + mOriginalIndex;
        return result;
    }
}
