/*
 * Requests a downloadable font, such as one of the Roboto weight queries, from the Google Play
 * services provider and applies it to text views. getFont wraps the query and the provider
 * certificate array in a FontRequest and passes the shared background handler to the request.
 * FontRequestTextView is such a callback: it holds its views weakly, so a pending request does not
 * keep them alive, and sets the typeface on those still present.
 */
package com.gardenor.util.resource

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import com.gardenor.util.R
import java.lang.ref.WeakReference

object FontUtil {

    const val ROBOTO_REGULAR = "name=Roboto&weight=400"
    const val ROBOTO_LIGHT = "name=Roboto&weight=300"
    const val ROBOTO_BOLD = "name=Roboto&weight=700"
    const val ROBOTO_THIN = "name=Roboto&weight=100"
    const val ROBOTO_MEDIUM = "name=Roboto&weight=500"

    @JvmStatic
    fun getFont(context: Context, query: String, callback: FontRequestCallback) {
        val request = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            query,
            R.array.com_google_android_gms_fonts_certs
        )

        FontsContractCompat.requestFont(
            context,
            request,
            callback,
            handler
        )
    }

    open class FontRequestTextView(vararg textViews: TextView) : FontRequestCallback() {

        private val textViewsRefs: List<WeakReference<TextView>> =
            textViews.map { WeakReference(it) }

        private fun clearRefs() {
            textViewsRefs.forEach { weakRef -> weakRef.clear() }
        }

        override fun onTypefaceRetrieved(typeface: Typeface) {
            textViewsRefs.forEach { weakRef -> weakRef.get()?.let { it.typeface = typeface } }
        }

        /**
         * Clearing drops every view, so this callback can set no typeface afterwards.
         */
        override fun onTypefaceRequestFailed(reason: Int) {
            clearRefs()
        }
    }
}
