/*
 * A parcelable concession item with a required name and an optional image URL.
 */
package com.bratadex.model.interfaces

import android.os.Parcelable

interface IConcession : Parcelable {
    val name: String
    val imageUrl: String?
}
