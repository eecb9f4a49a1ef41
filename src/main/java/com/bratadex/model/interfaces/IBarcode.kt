package com.bratadex.model.interfaces

import android.os.Parcelable

/**
 * A code to show at the theater: its text (message), what it is for (title), its format and the
 * items it covers (altText).
 */
interface IBarcode : Parcelable {
    /**
     * All nullable: a barcode may lack any of these fields.
     */
    val title: String?
    val message: String?
    val format: String?
    val altText: String?
}
