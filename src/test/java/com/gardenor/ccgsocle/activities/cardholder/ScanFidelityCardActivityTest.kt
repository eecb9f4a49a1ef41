/*
 * Checks that a card number read by the scanner ends up in the add-card form. The form's scan
 * button records a start-for-result intent, and the scanner activity is built from it and made
 * visible. The test then plays the display and the camera. It hands the preview's TextureView a
 * surface and waits until Robolectric's shadow camera is previewing. It then feeds a generated
 * frame until the scanner finishes. The result is delivered back to the form by hand. setUp must
 * register a back camera and grant CAMERA before any activity is built.
 */
package com.gardenor.ccgsocle.activities.cardholder

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.views.base.IconedEditText
import com.gardenor.local_sdk.api.SdkStandIn
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import standin.camera.CameraFeed
import java.time.Duration

/** Scanning a fidelity card with the camera fills in the form's card number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ScanFidelityCardActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The device: a back camera that the app may use, and activities shown on the screen's display. */
    @Before
    fun setUp() {
        Screens.start(app)
        // Registers camera 0 as facing back, so the scanner has a back camera to find.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Screens.showOnDisplay(app)
    }

    @Test
    fun aScannedCardFillsInTheCardNumber() {
        val form = Robolectric.buildActivity(AddFidelityCardActivity::class.java).setup().get()
        form.findViewById<View>(R.id.button_scan_fidelity_card).performClick()
        // Idling runs the click's posted work, so the start-for-result intent is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(form).nextStartedActivityForResult
        // visible() attaches and lays out the window, so the preview has a width and height to
        // pass on below.
        val scan = Robolectric.buildActivity(ScanFidelityCardActivity::class.java, request.intent).setup().visible().get()

        // The preview's surface appears at the size of its view, then the camera shows the card.
        val preview = scan.findViewById<BarcodeView>(R.id.zxing_barcode_surface)
        // single() fails if the BarcodeView holds no TextureView or more than one.
        val surface = views(preview).filterIsInstance<TextureView>().single()
        val texture = SurfaceTexture(0)
        surface.setSurfaceTexture(texture)
        // The listener is called by hand with the preview's size, since nothing else reports the
        // texture as ready here.
        surface.surfaceTextureListener!!.onSurfaceTextureAvailable(texture, preview.width, preview.height)
        // The camera is opened and started asynchronously, so camera(preview) may be null until
        // then; frames are fed only once preview is running.
        SdkStandIn.waitFor { camera(preview)?.let { shadowOf(it).isPreviewing } == true }
        val camera = camera(preview)!!
        // The frame is built at the camera's preview size, the dimensions the preview callback
        // reports.
        val frame = CameraFeed.frame("2900987654321", camera.parameters.previewSize.width, camera.parameters.previewSize.height)
        // The frame is fed again on each poll, since one frame may arrive before the decoder takes
        // it; polling stops once the scanner is finishing with its result.
        SdkStandIn.waitFor {
            shadowOf(camera).invokePreviewCallback(frame)
            scan.isFinishing
        }

        assertEquals("2900987654321", shadowOf(scan).resultIntent.getStringExtra("SCAN_RESULT"))
        // Results are not routed between built activities, so the scanner's code and intent are
        // handed to the form under the original request.
        shadowOf(form).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        // A second of looper time lets the form's result handling, including delayed posts, run
        // before the field is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("2900987654321", form.findViewById<IconedEditText>(R.id.card_number).text)
    }

    /** The camera that the scanner has opened, if any. */
    private fun camera(preview: BarcodeView): Camera? {
        val instance = preview.cameraInstance ?: return null
        // Reaches the scanner library's private camera manager and its camera field through
        // reflection; either lookup throws if those members are not found.
        val manager = CameraInstance::class.java.getDeclaredMethod("getCameraManager").apply { isAccessible = true }.invoke(instance)
        return CameraManager::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(manager) as Camera?
    }

    /**
     * Lists a view and all its descendants depth first, with each parent before its children.
     */
    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
