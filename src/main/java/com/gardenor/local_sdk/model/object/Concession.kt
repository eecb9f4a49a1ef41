/*
 * Implements IConcession with a fixed name and image url, and is Parcelable without storing any
 * state. writeToParcel writes nothing and the Parcel constructor reads nothing, so a round trip
 * rebuilds an identical object.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IConcession

class Concession() : IConcession, Parcelable {

    constructor(source: Parcel) : this()

    override val name: String
        get() = "Family Name"
    override val imageUrl: String?
        get() = "http://images.all-free-download.com/images/graphiclarge/fizzy_cold_drink_239895.jpg"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Concession> = object : Parcelable.Creator<Concession> {
            override fun createFromParcel(source: Parcel): Concession {
                return Concession(source)
            }

            override fun newArray(size: Int): Array<Concession?> {
                return arrayOfNulls(size)
            }
        }
    }
}
