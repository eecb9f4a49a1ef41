/*
 * Checks toFilePath on two kinds of Uri. A file Uri gives its path as is. A document Uri from the
 * external storage provider, with an id of the form primary:relative path, resolves under the
 * external storage directory.
 */
package com.gardenor.util.network

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UriUtilTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun fileAndExternalStorageDocumentUrisGiveTheirFilePath() {
        val authority = "com.android.externalstorage.documents"
        val provider = ProviderInfo().apply {
            this.authority = authority
            packageName = "com.android.externalstorage"
            name = "ExternalStorageProvider"
        }
        // DocumentsContract treats a Uri as a document Uri only when its authority belongs to a
        // provider answering the documents provider intent, so the shadow package manager is given
        // one.
        shadowOf(context.packageManager).apply {
            addOrUpdateProvider(provider)
            addIntentFilterForProvider(ComponentName(provider.packageName, provider.name),
                IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        }

        assertEquals("/sdcard/a.jpg", Uri.parse("file:///sdcard/a.jpg").toFilePath(context))
        assertEquals("${Environment.getExternalStorageDirectory()}/Download/a.jpg",
            DocumentsContract.buildDocumentUri(authority, "primary:Download/a.jpg").toFilePath(context))
    }
}
