/*
 * Models an account of the cinema API. It is read by Gson, built for sign-up from the
 * five-argument constructor, or reduced to a bare id. One shared instance with the id "anonymous"
 * stands for the user of orders made without an account. Cards and orders are returned as the
 * stored lists, not copies, and setOrders swaps the whole order list. The Parcel path carries
 * every field but the password, in the order writeToParcel sets.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.IUser;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An account of the cinema API, with its fidelity cards and orders. The password is only sent,
 * when the account is created.
 */
public class User implements IUser {

    private static final String ANONYMOUS_ID = "anonymous";
    /**
     * Built once when the class loads. Every caller of getAnonymousUserInstance shares it, so
     * setOrders on it changes the orders that all of them see.
     */
    private static final User ANONYMOUS_USER = new User(ANONYMOUS_ID);

    @SerializedName("id")
    private String mId;

    @SerializedName("siteId")
    private int mSiteId;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("firstname")
    private String mFirstname;

    @SerializedName("lastname")
    private String mLastname;

    @SerializedName("loyal")
    private boolean mLoyal;

    @SerializedName("cards")
    private List<Card> mCards;

    @SerializedName("orders")
    private List<Order> mOrders;

    public User() {
    }

    public User(String id) {
        mId = id;
    }

    /**
     * Leaves mId null, mLoyal false and both lists null. Gson skips null fields by default, so
     * only the given values are sent.
     */
    public User(int siteId, String email, String password, String firstname, String lastname) {
        mSiteId = siteId;
        mEmail = email;
        mPassword = password;
        mFirstname = firstname;
        mLastname = lastname;
    }

    /**
     * The user that orders made without an account belong to.
     */
    public static User getAnonymousUserInstance() {
        return ANONYMOUS_USER;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public String getFirstname() {
        return mFirstname;
    }

    @Override
    public String getLastname() {
        return mLastname;
    }

    @Override
    public boolean isLoyal() {
        return mLoyal;
    }

    @Override
    public List<Card> getCards() {
        // Returns the stored list itself, null when the JSON had no "cards", so changes made
        // through it alter this user.
        return mCards;
    }

    @Override
    public List<Order> getOrders() {
        return mOrders;
    }

    public void setOrders(List<Order> orders) {
        mOrders = orders;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mPassword is not written, so a User read back through CREATOR has a null password. The
        // Parcel constructor follows this order exactly, and null lists come back as null.
        dest.writeString(mId);
        dest.writeInt(mSiteId);
        dest.writeString(mEmail);
        dest.writeString(mFirstname);
        dest.writeString(mLastname);
        dest.writeInt(mLoyal ? 1 : 0);
        dest.writeTypedList(mCards);
        dest.writeTypedList(mOrders);
    }

    protected User(Parcel in) {
        mId = in.readString();
        mSiteId = in.readInt();
        mEmail = in.readString();
        mFirstname = in.readString();
        mLastname = in.readString();
        mLoyal = in.readInt() == 1;
        mCards = in.createTypedArrayList(Card.CREATOR);
        mOrders = in.createTypedArrayList(Order.CREATOR);
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
