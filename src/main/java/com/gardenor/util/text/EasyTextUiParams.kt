/*
 * Holds optional text, colours, a drawable resource id and a font query for a TextView, and
 * carries them through a Parcel. writeToParcel and Creator.createFromParcel must keep the same
 * field order: text, backgroundColor, textColor, background, textFontQuery.
 */
package com.gardenor.util.text

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Every field is nullable and mutable; applyParams leaves the matching view property unchanged
 * when a field is null.
 */
data class EasyTextUiParams @JvmOverloads constructor(
    var text: String? = null,
    @ColorInt
    var backgroundColor: Int? = null,
    @ColorInt
    var textColor: Int? = null,
    @DrawableRes
    var background: Int? = null,
    var textFontQuery: String? = null
) : Parcelable {

    constructor(text: String?, textFontQuery: String?) : this(
        text,
        null,
        null,
        null,
        textFontQuery
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
        // looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<EasyTextUiParams> = Creator()
    }

    class Creator : Parcelable.Creator<EasyTextUiParams> {
        /**
         * Each nullable int is read as a flag and then a value, and the value is read only when
         * the flag is non-zero. Arguments are evaluated in order, so their order must mirror
         * writeToParcel.
         */
        override fun createFromParcel(source: Parcel) =
            EasyTextUiParams(
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<EasyTextUiParams>(size)
    }

    /**
     * Overwrites all three fields, so passing null clears a value rather than keeping the old one.
     */
    fun setText(text: String?, textFontQuery: String?, textColor: Int?) {
        this.text = text
        this.textFontQuery = textFontQuery
        this.textColor = textColor
    }

    override fun describeContents() = 0

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        backgroundColor?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        textColor?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        background?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(textFontQuery)
    }
}
