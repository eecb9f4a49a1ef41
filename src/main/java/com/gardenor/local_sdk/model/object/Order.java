/*
 * Represents a ticket order, filled by Gson from the API or built from a just-bought Ticket plus
 * its theater. Dates come from the nested OrderShowtime and are formatted with the shared
 * ModelDateUtil display formats. Identity rests on mCCGId alone through equals, hashCode and
 * getOrderIdHash. All eleven fields cross a Parcel in one fixed order, and getOrderAsJson writes
 * the object back under the same keys Gson reads.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.ITicketLine;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An order of tickets for one showtime, as the API lists a user's orders or as made from a ticket
 * just bought.
 */
public class Order implements IOrder {

    @SerializedName("id")
    private String mCCGId;

    @SerializedName("code")
    private String mOrderCode;

    @SerializedName("showtime")
    private OrderShowtime mOrderShowtime;

    @SerializedName("seatsCount")
    private int mSeatsCount;

    @SerializedName("ticketLines")
    private List<TicketLine> mTicketLines;

    @SerializedName("bookingFee")
    private float mBookingFee;

    @SerializedName("cancellationUrl")
    private String mCancellationUrl;

    @SerializedName("cancelled")
    private boolean mCancelled;

    @SerializedName("walletUrls")
    private TicketWalletUrls mWalletUrls;

    @SerializedName("barcodeUrl")
    private String mBarcodeUrl;

    @SerializedName("ofAnonymousUser")
    private boolean mOfAnonymousUser;

    /**
     * An order built from a Ticket has null ticket lines and a booking fee of 0, and it is neither
     * cancelled nor anonymous until setOfAnonymousUser is called. Its showtime data comes from the
     * Ticket and the theater through OrderShowtime.
     */
    public Order(Ticket ticket, IShowtime showtime, ILiteTheater theater) {
        mCCGId = ticket.getCommandeId();
        mOrderCode = ticket.getReservationNumber();
        mOrderShowtime = new OrderShowtime(ticket, theater);
        mSeatsCount = ticket.getSeatsCount();
        mCancellationUrl = ticket.getCancelUrl();
        mWalletUrls = ticket.getWalletUrls();
        mBarcodeUrl = ticket.getBarCode();
    }

    @Override
    public String getCCGId() {
        return mCCGId;
    }

    @Override
    public int getOrderIdHash() {
        // 0 stands for a missing id, and hashCode reuses this value so it agrees with equals.
        return mCCGId == null ? 0 : mCCGId.hashCode();
    }

    @Override
    public String getOrderCode() {
        return mOrderCode;
    }

    @Override
    public OrderShowtime getOrderShowtime() {
        return mOrderShowtime;
    }

    @Override
    public long getStartDateLng() {
        // Throws NullPointerException when the order has no showtime, as after JSON without a
        // "showtime" key.
        return mOrderShowtime.getStartDate();
    }

    @Override
    public String getStartDateStr() {
        // new Date reads the long as milliseconds since the epoch, and the result is shown with
        // the shared full date format. getHourStr formats the same instant with
        // getSimpleDisplayTime.
        return ModelDateUtil.INSTANCE.getDateFullTextDisplayFormat().format(new Date(getStartDateLng()));
    }

    @Override
    public String getHourStr() {
        return ModelDateUtil.INSTANCE.getSimpleDisplayTime().format(new Date(getStartDateLng()));
    }

    @Override
    public int getSeatsCount() {
        return mSeatsCount;
    }

    @Override
    public List<ITicketLine> getTicketLines() {
        // Returns a copy, so callers can't change the stored lines. An order without lines, such
        // as one built from a Ticket, gives null instead of an empty list.
        return mTicketLines == null ? null : new ArrayList<ITicketLine>(mTicketLines);
    }

    @Override
    public float getBookingFee() {
        return mBookingFee;
    }

    @Override
    public String getCancellationUrl() {
        return mCancellationUrl;
    }

    @Override
    public boolean isCancelled() {
        return mCancelled;
    }

    @Override
    public TicketWalletUrls getWalletUrls() {
        return mWalletUrls;
    }

    @Override
    public String getBarcodeUrl() {
        return mBarcodeUrl;
    }

    @Override
    public List<Barcode> getBarcodes() {
        // Barcodes live on the showtime, not on the order, so a missing showtime throws here too.
        return mOrderShowtime.getBarcodes();
    }

    @Override
    public boolean isOfAnonymousUser() {
        return mOfAnonymousUser;
    }

    @Override
    public void setOfAnonymousUser(boolean ofAnonymousUser) {
        mOfAnonymousUser = ofAnonymousUser;
    }

    @Override
    public String getOrderAsJson() {
        // Serializes every field under its JSON key, ofAnonymousUser included, so the flag
        // survives a store and a reload through Gson. A new Gson instance is made on each call.
        return new Gson().toJson(this);
    }

    @Override
    public boolean equals(Object object) {
        // Equality rests on the API id alone. An order with a null id equals no order, not even
        // itself, and its hash is 0.
        return object instanceof Order && mCCGId != null && mCCGId.equals(((Order) object).mCCGId);
    }

    @Override
    public int hashCode() {
        return getOrderIdHash();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field. Booleans travel as 1
        // or 0 ints, and a null ticket-line list is written so that createTypedArrayList reads it
        // back as null.
        dest.writeString(mCCGId);
        dest.writeString(mOrderCode);
        dest.writeParcelable(mOrderShowtime, flags);
        dest.writeInt(mSeatsCount);
        dest.writeTypedList(mTicketLines);
        dest.writeFloat(mBookingFee);
        dest.writeString(mCancellationUrl);
        dest.writeInt(mCancelled ? 1 : 0);
        dest.writeParcelable(mWalletUrls, flags);
        dest.writeString(mBarcodeUrl);
        dest.writeInt(mOfAnonymousUser ? 1 : 0);
    }

    protected Order(Parcel in) {
        mCCGId = in.readString();
        mOrderCode = in.readString();
        mOrderShowtime = in.readParcelable(OrderShowtime.class.getClassLoader());
        mSeatsCount = in.readInt();
        mTicketLines = in.createTypedArrayList(TicketLine.CREATOR);
        mBookingFee = in.readFloat();
        mCancellationUrl = in.readString();
        mCancelled = in.readInt() == 1;
        mWalletUrls = in.readParcelable(TicketWalletUrls.class.getClassLoader());
        mBarcodeUrl = in.readString();
        mOfAnonymousUser = in.readInt() == 1;
    }

    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
