/*
 * Opens the gift-card purchase page of the current locality's site in a web view screen. openMe
 * builds the page address and passes it, with a title, through BundleManager. getContentFragment
 * then hands the inherited mUri to BaseBuyGiftCardWebViewFragment.
 */
package com.gardenor.ccgsocle.activities.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.fragments.webview.BaseBuyGiftCardWebViewFragment
import com.gardenor.ccgsocle.utils.BundleManager

class BuyGiftCardWebViewActivity : WebViewActivity() {

    override fun getContentFragment(): Fragment{
        return BaseBuyGiftCardWebViewFragment.getInstance(mUri)
    }

    companion object {
        @JvmStatic
        fun openMe(context: Context) {
            val currentLocality = LocalityManager.get().currentLocality;
            // With no current locality, or a locality without a url, the built-in default site is
            // used.
            val avatarBaseUrl = currentLocality?.url ?: "https://www.cinema.example";

            val lastCharacter = avatarBaseUrl.last()
            // A separator is added only when one is missing, so a base ending in "/" still gives a
            // single slash before "reserver".
            val slash = if (lastCharacter == '/') {
                ""
            } else {
                "/"
            }
            val intent = Intent(context, BuyGiftCardWebViewActivity::class.java)
            val uriS = "${avatarBaseUrl}${slash}reserver/achat-de-cartes/"
            val uriB = Uri.parse(uriS).buildUpon();
            // The query comes after the path, which gives a final address ending in
            // "achat-de-cartes/?vue=mob&app=android".
            uriB.appendQueryParameter("vue","mob")
            uriB.appendQueryParameter("app","android")
            BundleManager()
                    .attachUri(uriB.build())
                    .attachString(context.getString(R.string.buy_a_card))
                    .into(intent)
            context.startActivity(intent)
        }
    }
}
