package com.gardenor.ccgsocle.mvvm.viewmodels.concession

import com.bratadex.model.interfaces.IConcession
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

/**
 * A family of the concession stand: its name and picture.
 */
class ConcessionFamilyVM(private val concession: IConcession) : BaseViewModel() {

    fun getFamilyName(): String = concession.name

    /**
     * The image URL may be null, while the name is always given.
     */
    fun getImageUrl(): String? = concession.imageUrl
}
