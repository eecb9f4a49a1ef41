/*
 * Checks sendSupportMail on a Robolectric activity. A valid address starts a chooser whose wrapped
 * mail intent carries the recipient and a body holding the device model and the comment. An
 * invalid address starts no activity at all.
 */
package com.gardenor.util.contact

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.gardenor.util.compat.getParcelableExtraCompat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactUtilTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun supportMailIsOfferedWithTheDeviceDetailsAndTheComment() {
        activity.sendSupportMail("support@example.com", "Réservation", "Paiement refusé")

        // The chooser wraps the mail intent under EXTRA_INTENT, so it is unpacked before its
        // recipients and text are read.
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtraCompat(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertArrayEquals(arrayOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, Build.MODEL in body && "Paiement refusé" in body)
    }

    @Test
    fun anInvalidAddressOpensNothing() {
        // No comment is passed here, so the address check alone must stop the launch.
        activity.sendSupportMail("not an address", "Réservation")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
