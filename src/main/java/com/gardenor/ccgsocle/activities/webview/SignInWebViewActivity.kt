/*
 * Opens the current locality's sign-in page in a web view screen. openMe passes the page address
 * and the signup title through BundleManager. getContentFragment hands the resulting mUri to
 * SignInWebViewFragment, and isSignInUrlFromApi lets callers check first whether such a page
 * exists.
 */
package com.gardenor.ccgsocle.activities.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.fragments.webview.SignInWebViewFragment
import com.gardenor.ccgsocle.utils.BundleManager

class SignInWebViewActivity : WebViewActivity() {

    override fun getContentFragment(): Fragment{
        return SignInWebViewFragment.getInstance(mUri)
    }
    override fun useNeutralThemeForDatePicker(): Boolean {
        return true
    }
    companion object {
        @JvmStatic
        fun openMe(context: Context) {
            // Without a locality or its urlSignIn, openMe returns silently and no screen opens.
            val currentLocality = LocalityManager.get().currentLocality
            if (currentLocality != null) {
                currentLocality.urlSignIn?.let {
                    val intent = Intent(context, SignInWebViewActivity::class.java)
                    // This is a plain substring replacement, so "...?app=iphone" becomes
                    // "...?app=android" and the rest of the address is unchanged.
                    val uriB = Uri.parse(it.replace("app=iphone", "app=android")).buildUpon()
                    BundleManager()
                        .attachUri(uriB.build())
                        .attachString(context.getString(
                            R.string.signup
                        ))
                        .into(intent)
                    context.startActivity(intent)
                }
            }
        }

        /**
         * Returns true exactly when openMe would start the screen, since both depend on the
         * locality and its urlSignIn being non-null.
         */
        fun isSignInUrlFromApi(): Boolean {
            val currentLocality = LocalityManager.get().currentLocality
            return currentLocality?.urlSignIn != null
        }
    }

}
