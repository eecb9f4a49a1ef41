/*
 * A parcelable fare with an optional label and comment and a non-null price.
 */
package com.bratadex.model.interfaces

import android.os.Parcelable

interface IFare : Parcelable {
    val label: String?
    val comment: String?
    val price: Double
}
