/*
 * Loads a gift card purchase page from the URI in the fragment arguments. If the API token is set
 * and the user is logged in, the first load is a POST that carries the token; otherwise it is a
 * plain GET. The WebViewClient shows a mask and progress bar on every page start and hides them
 * when the page finishes. When a finished URL contains the thank-you marker, it refreshes the user
 * if logged in, then finishes the host activity and opens GiftCardBoughtActivity.
 */
package com.gardenor.ccgsocle.fragments.webview

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bratadex.model.IApiResultUser
import com.bratadex.rx.subscriber.BaseSubscriber
import com.gardenor.ccgsocle.activities.mytickets.GiftCardBoughtActivity
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.local_sdk.api.classic.ApiObservable
import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import java.net.MalformedURLException
import java.net.URLEncoder

class BaseBuyGiftCardWebViewFragment : WebViewFragment() {

    /** The API CCG param */
    private val TOKEN_API_CCG = "token_apiccg="

    private val userManager: UserManager
        get() = UserManager

    companion object {
        fun getInstance(uri: Uri): BaseBuyGiftCardWebViewFragment {
            val instance = BaseBuyGiftCardWebViewFragment()
            BundleManager().attachUri(uri).into(instance)
            return instance
        }
    }

    fun refreshUser() {
        if (userManager.isLoggedIn()) {
            ApiObservable.getUser().subscribe(object : BaseSubscriber<IApiResultUser>() {
                override fun onFailure(e: Throwable?) {
                    // When the fragment is no longer attached, requireActivity and requireContext
                    // would throw, so both callbacks stop here.
                    if (!isAdded) return
                    requireActivity().finish()
                    GiftCardBoughtActivity.openMe(requireContext())
                }

                override fun next(iApiResultUser: IApiResultUser) {
                    val user = iApiResultUser.feed.user
                    // The user is stored before the attachment check, so it is saved even when the
                    // fragment has already detached.
                    userManager.setUser(user)
                    if (!isAdded) return
                    requireActivity().finish()
                    GiftCardBoughtActivity.openMe(requireContext())
                }
            })
        } else {
            // Without a login there is nothing to refresh, so the activity is opened and the host
            // finished at once.
            GiftCardBoughtActivity.openMe(requireContext())
            requireActivity().finish()
        }
    }

    override fun getWebViewClient(): WebViewClient? {
        return object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mMask.visibility = View.VISIBLE
                mProgressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // On the marker page the mask and progress bar stay visible while the user refresh
                // runs and the screen is closed.
                if (url!!.contains("appmob-merci")) {
                    refreshUser()
                } else {
                    mProgressBar.visibility = View.GONE
                    mMask.visibility = View.GONE
                }
            }
        }
    }

    @Throws(MalformedURLException::class)
    protected fun getInitialUrl(): String {
        return mUri.toString()
    }

    override fun performInitialLoad() {
        try {
            // A null or empty token, or a logged-out user, falls back to a GET so no token is
            // sent.
            if (CCGApi.token.isNullOrEmpty() || !UserManager.isLoggedIn()) {
                mWebView.loadUrl(getInitialUrl())
            } else {
                val postData = TOKEN_API_CCG + URLEncoder.encode(CCGApi.token, "UTF-8")
                mWebView.postUrl(getInitialUrl(), postData.toByteArray())
            }
        } catch (e: MalformedURLException) {
            // A malformed URL is only logged, and nothing is loaded into the web view.
            e.printStackTrace()
        }
    }
}
