package com.gardenor.local_sdk.model.object;

import android.os.Parcel;

import com.bratadex.model.interfaces.ILocality;
import com.google.gson.annotations.SerializedName;

/**
 * A theater or an agglomeration, known by its code. The code is parcelled first, before the
 * fields of the subclass.
 */
public abstract class Locality implements ILocality {

    @SerializedName("code")
    protected String code;

    /**
     * Subclasses must call this first, since the code is written before their own fields.
     */
    protected Locality(Parcel in) {
        code = in.readString();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }
}
