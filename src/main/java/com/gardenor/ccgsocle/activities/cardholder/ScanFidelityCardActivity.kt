/*
 * Shows a camera barcode scanner with a square framing area. Lifecycle, saved-state and key events
 * are forwarded to a CaptureManager that drives the scanning. onCreate builds the manager from the
 * launching intent and saved state. It then either starts decoding at once, if camera permission
 * is already held, or asks for the permission. In that case decoding starts only from the
 * permission callback when the permission is granted, so a denial leaves decoding unstarted.
 */
package com.gardenor.ccgsocle.activities.cardholder

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Size
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseActivity
import com.gardenor.util.screen.getScreenWidth

class ScanFidelityCardActivity : BaseActivity() {

    private lateinit var captureManager: CaptureManager
    private lateinit var barcodeScannerView: DecoratedBarcodeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scan_fidelity_card)

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner)
        val statusTextView = findViewById<TextView>(R.id.zxing_status_view)
        val barcodePreview: CameraPreview = findViewById<BarcodeView>(R.id.zxing_barcode_surface)
        // Both sides use the screen width, so the frame is square. If getScreenWidth() returns
        // 1080, the frame is 980 by 980.
        val width = getScreenWidth() - 100
        val height = getScreenWidth() - 100
        barcodePreview.framingRectSize = Size(width, height)

        statusTextView.text = getString(R.string.place_qrcode_to_scan)

        val backButton = findViewById<ImageButton>(R.id.btn_back_scan)
        backButton.setOnClickListener {
            super.onBackPressed()
        }

        captureManager = CaptureManager(this, barcodeScannerView)
        // Reads the scanner settings from the launching intent and restores any saved state before
        // decoding can start.
        captureManager.initializeFromIntent(intent, savedInstanceState)

        //Request camera permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION)
        } else {
            captureManager.decode()
        }
    }

    override fun onResume() {
        super.onResume()

        captureManager.onResume()
    }

    override fun onPause() {
        super.onPause()

        captureManager.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        captureManager.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Decoding starts only when this request code returns with its first result granted. An
        // empty result array or a denial leaves the scanner idle.
        if (requestCode == CAMERA_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            captureManager.decode()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view sees each key first. Only keys it does not consume reach the default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val CAMERA_PERMISSION = 1
    }
}
