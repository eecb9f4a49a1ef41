package com.gardenor.core.ads.google.admob.exceptions

import com.gardenor.core.ads.google.exceptions.EasyGoogleException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest

/**
 * An AdMob load failure, from the SDK's error or its error code.
 */
class EasyAdMobException(message: String, code: Int) :
    EasyGoogleException(message, isNoFill = code == AdRequest.ERROR_CODE_NO_FILL) {

    /**
     * A code equal to AdRequest.ERROR_CODE_NO_FILL marks the exception as no fill.
     */
    constructor(error: AdError) : this("AdMob error ${error.code}: ${error.message}", error.code)

    /**
     * For failures known only by their code. The same no-fill rule applies.
     */
    constructor(code: Int) : this("AdMob error $code", code)
}
