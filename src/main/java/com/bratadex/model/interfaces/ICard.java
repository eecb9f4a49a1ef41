/*
 * A card that can be parcelled and reports its number as a string.
 */
package com.bratadex.model.interfaces;

import android.os.Parcelable;

/**
 * A fidelity card.
 */
public interface ICard extends Parcelable {
    String getNumber();
}
