/*
 * Describes a Parcelable amenity with a key, an optional name, a label and a picture URL, plus a
 * yes-or-no check for each kind of screen or room; Filter builds an amenity filter from its key
 * and name.
 */
package com.bratadex.model.interfaces

import android.os.Parcel
import android.os.Parcelable

interface IAmenity: Parcelable {
    val key:String
    val name:String?
    val label:String
    val pictoUrl:String
    fun is3D():Boolean
    fun isScreenx():Boolean
    fun isImax():Boolean
    fun isDolby():Boolean
    fun isDolbyCinema():Boolean
    fun isCinemax():Boolean
    fun isCosy():Boolean
    fun isLodge():Boolean
    fun isIce():Boolean
    fun isAurore():Boolean
    fun isHandicapAccess():Boolean
    override fun describeContents():Int
    override fun writeToParcel(dest: Parcel, flags: Int)
}
