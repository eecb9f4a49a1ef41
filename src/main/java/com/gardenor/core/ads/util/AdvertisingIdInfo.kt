/*
 * Carries an advertising identifier and its limit-ad-tracking flag through a Parcel. writeToParcel
 * and CREATOR must use the same field order: the string first, then the flag as an int.
 */
package com.gardenor.core.ads.util

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

public data class AdvertisingIdInfo(
    public val id: String,
    public val isLimitAdTrackingEnabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero int as true.
        dest.writeInt(if (isLimitAdTrackingEnabled) 1 else 0)
    }

    public companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        public val CREATOR: Parcelable.Creator<AdvertisingIdInfo> = object :
            Parcelable.Creator<AdvertisingIdInfo> {
            // A null string read here throws through the non-null assertion.
            override fun createFromParcel(source: Parcel) = AdvertisingIdInfo(
                id = source.readString()!!,
                isLimitAdTrackingEnabled = source.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<AdvertisingIdInfo>(size)
        }
    }
}
