/*
 * Banner arguments that carry the Google ad request and the ad unit id.
 */
package com.gardenor.core.ads.google.models

import com.google.android.gms.ads.AdRequest
import com.gardenor.core.ads.interfaces.EasyBannerArgs

interface EasyGoogleBannerArgs : EasyBannerArgs {

    val adRequest: AdRequest

    val adUnitId: String
}
