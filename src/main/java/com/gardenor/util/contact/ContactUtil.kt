/*
 * Opens a chooser to compose a support email. The body is filled from a string resource with the
 * device model, SDK level, app version name and code, default locale language and country, an
 * optional comment and the Batch installation ID. An invalid address or a blank subject makes it
 * return without starting anything.
 */
@file:JvmName("ContactUtil")

package com.gardenor.util.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Patterns
import com.batch.android.Batch
import com.gardenor.util.R
import com.gardenor.util.application.getVersionCode
import com.gardenor.util.application.getVersionName
import java.util.Locale

/**
 * JvmOverloads gives Java callers a second overload that omits the comment, which then defaults to
 * null.
 */
@JvmOverloads
fun Context.sendSupportMail(address: String, subject: String, comment: String? = null) {
    // An invalid address is dropped silently, with no error shown.
    if (address.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(address).matches()
    ) return
    if (subject.isBlank()) return
    var emailIntent = Intent(Intent.ACTION_SENDTO)
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, getString(R.string.support_mail_body,
            Build.MODEL,
            Build.VERSION.SDK_INT,
            "${getVersionName()} (${getVersionCode()})",
            Locale.getDefault().displayLanguage,
            Locale.getDefault().displayCountry,
            comment ?: "",
            Batch.User.getInstallationID()
        ))

    // Setup the email packages
    emailIntent.selector = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
    // Use Intent.createChooser to be sure the mail intent will be launched
    startActivity(Intent.createChooser(emailIntent, getString(R.string.contact_us)))
}
