package com.gardenor.core.ads.google.dfp.exceptions

import com.gardenor.core.ads.google.exceptions.EasyGoogleException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest

/**
 * A Google Ad Manager load failure, from the SDK's error.
 */
class EasyDfpException(error: AdError) : EasyGoogleException(
    message = "Ad Manager error ${error.code}: ${error.message}",
    isNoFill = error.code == AdRequest.ERROR_CODE_NO_FILL,
)
