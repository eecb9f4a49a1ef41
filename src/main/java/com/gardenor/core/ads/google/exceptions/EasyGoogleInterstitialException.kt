/*
 * Turns an AdError into an exception whose message comes from its numeric code and whose cause
 * chain mirrors the error's own causes; isNoFill stays false.
 */
package com.gardenor.core.ads.google.exceptions

import com.google.android.gms.ads.AdError

class EasyGoogleInterstitialException(
    error: AdError
) : EasyGoogleException(
    message = convertErrorCode(error.code),
    cause = error.cause?.let { EasyGoogleInterstitialException(it) }
) {
    private companion object {
        // Maps full screen content error codes to readable messages
        private fun convertErrorCode(errorCode: Int): String {
            // Any code outside 0 to 4, such as 7, maps to "unknown.".
            return when (errorCode) {
                0 -> "internal error."
                1 -> "ad reused."
                2 -> "not ready."
                3 -> "app not in foreground."
                4 -> "mediation failure."
                else -> "unknown."
            }
        }
    }
}
