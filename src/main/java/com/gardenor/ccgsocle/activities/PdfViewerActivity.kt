/*
 * Shows the first page of a local PDF as a bitmap. openMe stores a path string in an Intent
 * through BundleManager, and onCreate reads it back with extractString before rendering into
 * iv_pdf. renderFirstPage opens the file read-only and renders page 0 at the page's own size.
 */
package com.gardenor.ccgsocle.activities

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.utils.BundleManager

import java.io.File

class PdfViewerActivity : AppCompatActivity() {

    companion object {
        /**
         * The string is later opened with File(path), so it is used as a filesystem path, not
         * resolved as a content URI.
         */
        fun openMe(activity: Activity, uri: String){
            val intent: Intent = Intent(activity, PdfViewerActivity::class.java)
            val manager: BundleManager = BundleManager()
            manager.attachString(uri)
            manager.into(intent)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)
        renderFirstPage(findViewById(R.id.iv_pdf),BundleManager().from(intent).extractString())
    }

     @TargetApi(21)
     fun renderFirstPage(imageView: ImageView, path:String?) {

        // PdfRenderer takes ownership of this descriptor, so closing the renderer also closes it.
        var fileDescriptor: ParcelFileDescriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        var pdfRenderer: PdfRenderer = PdfRenderer(fileDescriptor)
        val pageCount = pdfRenderer.pageCount
         
         // minOf(pageCount, 1) limits the loop to page 0; a document with zero pages skips the
         // loop and goes straight to close.
         for (i in 0 until minOf(pageCount, 1)){
             var rendererPage: PdfRenderer.Page = pdfRenderer.openPage(i);
             
             if(pdfRenderer.pageCount > i) {
                 rendererPage.close()
                 rendererPage = pdfRenderer.openPage(i)
                 val rendererPageWidth = rendererPage.width;
                 val rendererPageHeight = rendererPage.height;
                 // The size is in points, so an A4 page of 595×842 gives a bitmap of about 2 MB
                 // (595·842·4 bytes).
                 val bitmap = Bitmap.createBitmap(
                     rendererPageWidth,
                     rendererPageHeight,
                     Bitmap.Config.ARGB_8888
                 )
                 // The null clip and transform scale the whole page to fill the bitmap.
                 rendererPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                 imageView.setImageBitmap(bitmap);

                 // PdfRenderer allows one open page at a time, and the page must be closed before
                 // the renderer is closed.
                 rendererPage.close();
             }
             else
                 return
         }
      
        // Closed only once the first page is done.
        pdfRenderer.close();

    }
}
