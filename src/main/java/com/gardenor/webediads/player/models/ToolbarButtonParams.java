package com.gardenor.webediads.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * To define the custom toolbar button you wants
 *
 */
public class ToolbarButtonParams implements Parcelable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Position {
    }

    public static final int TOP = 0;
    public static final int BOTTOM = 1;

    private int mId;
    private int mButtonRes;
    private int mPosition;
    /**
     * Coloring is on by default and is kept through the parcel as one byte.
     */
    private boolean mCanColor = true;

    /**
     * This leaves the button resource 0 and the position TOP (0).
     */
    public ToolbarButtonParams(int id) {
        mId = id;
    }

    public ToolbarButtonParams(int id, int buttonRes) {
        this(id, buttonRes, TOP);
    }

    public ToolbarButtonParams(int id, int buttonRes, @Position int position) {
        mId = id;
        mButtonRes = buttonRes;
        mPosition = position;
    }

    /**
     *
     * @return the identifier of the custom button
     */
    public int getId() {
        return mId;
    }

    /**
     * The button drawable resource
     * @return drawable res
     */
    public int getButtonRes() {
        return mButtonRes;
    }

    /**
     * To set the button toolbar position
     *
     * @param position TOP if you want to display the button in top of the toolbar,
     * BOTTOM if you want to display the button in bottom of the toolbar
     */
    public void setPosition(@Position int position) {
        mPosition = position;
    }

    /**
     *
     * @return return the button position in the toolbar
     */
    @Position
    public int getPosition() {
        return mPosition;
    }

    /**
     * By default icons can be colored, to avoid coloring you can set
     * ToolbarButtonParams.setCanColor(false)
     *
     * @return true if color are possible
     */
    public boolean canColor() {
        return mCanColor;
    }

    /**
     * If you want the icon are keeping their original colors
     * @param canColor false if you don't want change the color
     */
    public void setCanColor(boolean canColor) {
        mCanColor = canColor;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ToolbarButtonParams customButton = (ToolbarButtonParams) o;

        // Equality and hashCode use only the id, so two buttons with the same id are equal
        // whatever their resource, position or coloring.
        return mId == customButton.mId;

    }

    @Override
    public int hashCode() {
        return mId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, which reads the fields back by position.
        dest.writeInt(this.mId);
        dest.writeInt(this.mButtonRes);
        dest.writeInt(this.mPosition);
        dest.writeByte(this.mCanColor ? (byte) 1 : (byte) 0);
    }

    protected ToolbarButtonParams(Parcel in) {
        this.mId = in.readInt();
        this.mButtonRes = in.readInt();
        this.mPosition = in.readInt();
        this.mCanColor = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ToolbarButtonParams> CREATOR = new Parcelable.Creator<ToolbarButtonParams>() {
        public ToolbarButtonParams createFromParcel(Parcel source) {return new ToolbarButtonParams(source);}

        public ToolbarButtonParams[] newArray(int size) {return new ToolbarButtonParams[size];}
    };

}
