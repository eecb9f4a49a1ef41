/*
 * Checks that the Context extensions find a known app by a package name read from resources, list
 * it as the only known app, and return null for an unknown package.
 */
package com.gardenor.util.application

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.gardenor.util.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GardenorAppUtilTest {

    @Test
    fun appsAreFoundByPackageName() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The package name comes from a string resource, so the test follows whatever value that
        // resource holds.
        val packageName = context.getString(R.string.package_name_allocine_fr)

        assertEquals(GardenorApp("AlloCiné", packageName, R.drawable.ic_allocine), context.getGardenorApp(packageName))
        assertEquals(listOf(packageName), context.getGardenorApps().map { it.packageName })
        assertNull(context.getGardenorApp("com.example.unknown"))
    }
}
