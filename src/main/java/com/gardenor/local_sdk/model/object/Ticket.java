/*
 * Holds one booking as the API sends it, with the French JSON keys mapped to English field names
 * through @SerializedName. The show start arrives as seconds since the epoch; getDate turns it
 * into a millisecond Date on first use and caches it, and the date and hour strings are formatted
 * from that. Numeric ids are exposed as strings. getTicketAsJson writes the object back out
 * through Gson. writeToParcel and the Parcel constructor must keep one field order.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.ITicket;
import com.bratadex.model.interfaces.ITicketLine;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Ticket implements ITicket {

    //Raw Data from API
    @SerializedName("commande_id")
    private long mCommandeId;

    @SerializedName("cle")
    private String mKey;

    @SerializedName("film")
    private String mTitle;

    @SerializedName("film_id")
    private long mMovieId;

    @SerializedName("showtimeId")
    private long mShowtimeId;

    @SerializedName("cinema")
    private String mTheaterName;

    @SerializedName("duree")
    private String mDuration;

    @SerializedName("version")
    private String mVersion;

    @SerializedName("reservation_numero")
    private String mReservationNumber;

    @SerializedName("nb_place")
    private int mSeatsCount;

    @SerializedName("montant")
    private float mPrice;

    @SerializedName("codebarre")
    private String mBarCode;

    @SerializedName("codebarre_legende")
    private String mBarCodeLegend;

    @SerializedName("barcodes")
    private List<Barcode> mBarcodes;

    @SerializedName("affiche")
    private String mPoster;

    @SerializedName("ticket_client_html")
    private String mHtmlContent;

    @SerializedName("annulation")
    private String mCancelUrl;

    @SerializedName("walletUrl")
    private TicketWalletUrls mWalletUrl;

    @SerializedName("logos")
    private List mLogos;

    /**
     * Seconds since the epoch. The getters multiply by 1000 as a long, so there is no int
     * overflow: 1,700,000,000 becomes 1,700,000,000,000 ms.
     */
    @SerializedName("debut")
    private long mDateSec;

    @SerializedName("lunettes")
    private int mGlassesCount;

    @SerializedName("fauteuils")
    private String mChairs;

    @SerializedName("tarifs_a_justifier")
    private List<String> mRatesToJustifiy;

    /**
     * Cache built from mDateSec by getDate. It is not parcelled and is rebuilt on demand. Being
     * neither transient nor static, it appears in getTicketAsJson output once getDate has run.
     */
    private Date mDate;

    /* ***************************************************************************
     * GETTERS - SETTERS
     * ****************************************************************************/

    @Override
    public Date getDate() {
        // Built only once; mDateSec has no setter here, so the cached value stays in step with it.
        if (mDate == null) {
            mDate = new Date(mDateSec * 1000);
        }
        return mDate;
    }

    @Override
    public long getDateLong() {
        // Computes from the seconds each time and does not touch the cached Date.
        return mDateSec * 1000;
    }

    @Override
    public String getDateStr() {
        // Uses ModelDateUtil's release date display format; getHourStr below uses its
        // sdfHHmmDotted formatter on the same Date.
        return ModelDateUtil.INSTANCE.getReleaseDateDisplayFormat().format(getDate());
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getSeatsCount() {
        return mSeatsCount;
    }

    @Override
    public String getPoster() {
        return mPoster;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public String getReservationNumber() {
        return mReservationNumber;
    }

    @Override
    public float getPrice() {
        return mPrice;
    }

    @Override
    public String getBarCode() {
        return mBarCode;
    }

    @Override
    public int getGlassesCount() {
        return mGlassesCount;
    }

    @Override
    public String getChairs() {
        return mChairs;
    }

    @Override
    public String getCancelUrl() {
        return mCancelUrl;
    }

    @Override
    public TicketWalletUrls getWalletUrls() {
        return mWalletUrl;
    }

    @Override
    public List getLogos() {
        return mLogos;
    }

    @Override
    public String getShowtimeId() {
        // An unset id is the long default 0, so this returns "0", never null; getCommandeId and
        // getMovieId behave the same way.
        return String.valueOf(mShowtimeId);
    }

    @Override
    public String getCommandeId() {
        return String.valueOf(mCommandeId);
    }

    @Override
    public String getDuration() {
        return mDuration;
    }

    @Override
    public String getVersion() {
        return mVersion;
    }

    @Override
    public String getMovieId() {
        return String.valueOf(mMovieId);
    }

    @Override
    public String getHourStr() {
        return ModelDateUtil.INSTANCE.sdfHHmmDotted.format(getDate());
    }

    @Override
    public String getBarCodeLegend() {
        return mBarCodeLegend;
    }

    public String getTheaterName() {
        return mTheaterName;
    }

    @Override
    public String getHtmlContent() {
        return mHtmlContent;
    }

    @Override
    public List<String> getRatesToJustify() {
        return mRatesToJustifiy;
    }

    @Override
    public List<Barcode> getBarcodes() {
        // Replaces a null list with the shared immutable empty list, so callers need no null check
        // but cannot add to the result.
        return mBarcodes == null ? Collections.<Barcode>emptyList() : mBarcodes;
    }

    @Override
    public List<ITicketLine> getTicketLines() {
        // Always returns null.
        return null;
    }

    /* ***************************************************************************
     * CONSTRUCTORS
     * ****************************************************************************/

    public Ticket(int commandeId, String title, long dateSec, int seatCount, String poster) {
        // The int order id is widened to long. Every other field keeps its default (null, 0 or
        // false), and getBarcodes still returns an empty list.
        mCommandeId = commandeId;
        mTitle = title;
        mDateSec = dateSec;
        mSeatsCount = seatCount;
        mPoster = poster;
    }

    /* ***************************************************************************
     * PARCELABLE
     * ****************************************************************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in this exact order, and the Parcel constructor reads them back in
        // the same sequence; change both together.
        parcel.writeLong(mCommandeId);
        parcel.writeString(mKey);
        parcel.writeString(mTitle);
        parcel.writeLong(mMovieId);
        parcel.writeLong(mDateSec);
        parcel.writeString(mDuration);
        parcel.writeString(mVersion);
        parcel.writeString(mReservationNumber);
        parcel.writeInt(mSeatsCount);
        parcel.writeFloat(mPrice);
        parcel.writeString(mBarCode);
        parcel.writeString(mBarCodeLegend);
        parcel.writeString(mPoster);
        parcel.writeString(mHtmlContent);
        parcel.writeString(mCancelUrl);
        parcel.writeParcelable(mWalletUrl, flags);
        parcel.writeString(mTheaterName);
        parcel.writeLong(mShowtimeId);
        parcel.writeInt(mGlassesCount);
        parcel.writeString(mChairs);
        // writeStringList pairs with createStringArrayList, and writeTypedList with
        // createTypedArrayList using Barcode.CREATOR.
        parcel.writeStringList(mRatesToJustifiy);
        parcel.writeTypedList(mBarcodes);
    }

    protected Ticket(Parcel parcel) {
        // Each read mirrors one write in writeToParcel, in the same position.
        mCommandeId = parcel.readLong();
        mKey = parcel.readString();
        mTitle = parcel.readString();
        mMovieId = parcel.readLong();
        mDateSec = parcel.readLong();
        mDuration = parcel.readString();
        mVersion = parcel.readString();
        mReservationNumber = parcel.readString();
        mSeatsCount = parcel.readInt();
        mPrice = parcel.readFloat();
        mBarCode = parcel.readString();
        mBarCodeLegend = parcel.readString();
        mPoster = parcel.readString();
        mHtmlContent = parcel.readString();
        mCancelUrl = parcel.readString();
        mWalletUrl = parcel.readParcelable(TicketWalletUrls.class.getClassLoader());
        mTheaterName = parcel.readString();
        mShowtimeId = parcel.readLong();
        mGlassesCount = parcel.readInt();
        mChairs = parcel.readString();
        mRatesToJustifiy = parcel.createStringArrayList();
        mBarcodes = parcel.createTypedArrayList(Barcode.CREATOR);
    }

    /* **************************************************************************
     * METHODS
     * ****************************************************************************/

    @Override
    public String getTicketAsJson() {
        // Creates a default Gson on each call. It serializes every non-transient field under its
        // @SerializedName key, so the JSON uses API names such as "commande_id".
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Android's Parcelable mechanism uses this static CREATOR to rebuild tickets and arrays of
     * them.
     */
    public static final Parcelable.Creator<Ticket> CREATOR = new Parcelable.Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel parcel) {
            return new Ticket(parcel);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };
}
