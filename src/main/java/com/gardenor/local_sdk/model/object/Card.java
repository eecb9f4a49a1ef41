/*
 * A fidelity card whose number, name and password Gson maps in both directions; the three-argument
 * constructor builds one to send. Only the number and name cross a Parcel, number first, and the
 * Parcel constructor reads them back in that order.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.ICard;
import com.google.gson.annotations.SerializedName;

public class Card implements ICard {

    @SerializedName("number")
    private String mNumber;

    @SerializedName("name")
    private String mName;

    /**
     * Only sent, when the card is added.
     */
    @SerializedName("password")
    private String mPassword;

    public Card(String number, String name, String password) {
        mNumber = number;
        mName = name;
        mPassword = password;
    }

    @Override
    public String getNumber() {
        return mNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mPassword is not written, so a Card rebuilt through CREATOR has a null password.
        dest.writeString(mNumber);
        dest.writeString(mName);
    }

    protected Card(Parcel in) {
        mNumber = in.readString();
        mName = in.readString();
    }

    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
