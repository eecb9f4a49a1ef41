/*
 * One line of an order: what was bought, how many, and the line total, filled by Gson. Its only
 * constructor reads a Parcel, which CREATOR calls and Order uses through createTypedArrayList.
 * Fields are parcelled as description, quantity, total, and read back in that order.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.ITicketLine;
import com.google.gson.annotations.SerializedName;

public class TicketLine implements ITicketLine, Parcelable {

    @SerializedName("itemDescription")
    private String mItemDescription;

    @SerializedName("quantity")
    private int mQuantity;

    /**
     * Boxed, so a line without a total can hold null instead of 0.
     */
    @SerializedName("totalLinePrice")
    private Integer mTotalLinePrice;

    @Override
    public String getItemDescription() {
        return mItemDescription;
    }

    @Override
    public int getQuantity() {
        return mQuantity;
    }

    @Override
    public Integer getTotalLinePrice() {
        return mTotalLinePrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mItemDescription);
        dest.writeInt(mQuantity);
        // writeValue tags the value with its type, so a null total comes back as null and not as
        // 0. readValue returns an Object that must be cast back to Integer.
        dest.writeValue(mTotalLinePrice);
    }

    protected TicketLine(Parcel in) {
        mItemDescription = in.readString();
        mQuantity = in.readInt();
        mTotalLinePrice = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<TicketLine> CREATOR = new Parcelable.Creator<TicketLine>() {
        @Override
        public TicketLine createFromParcel(Parcel source) {
            return new TicketLine(source);
        }

        @Override
        public TicketLine[] newArray(int size) {
            return new TicketLine[size];
        }
    };
}
