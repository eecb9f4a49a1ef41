/*
 * The stand-in for the device's PDF renderer: android.graphics.pdf.PdfRenderer draws with the
 * native pdfium, which Robolectric does not have. This shadow reads the document and draws its
 * pages with Apache PDFBox, for the members that PdfViewerActivity calls. As on the device, a page
 * measures its size in points (72 dpi) and is drawn scaled to the whole bitmap (the clip and
 * transform that the viewer passes are null); the bitmap takes the drawn pixels (the viewer hands a
 * new one).
 */
package standin.pdf

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.apache.pdfbox.rendering.RenderDestination
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.awt.image.BufferedImage
import java.io.FileInputStream

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {

    @RealObject
    private lateinit var renderer: PdfRenderer
    // The renderer owns the file it is handed and closes it (a stream on its descriptor).
    private lateinit var input: FileInputStream
    private lateinit var document: PDDocument

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // This stream over the descriptor is closed in close(), together with the document.
        this.input = FileInputStream(input.fileDescriptor)
        // Reads the whole file into memory. The document is loaded from those bytes, not from the
        // stream.
        document = Loader.loadPDF(this.input.readBytes())
    }

    @Implementation
    protected fun getPageCount(): Int = document.numberOfPages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
        from(PdfRenderer::class.java, renderer), from(Int::class.javaPrimitiveType, index))

    @Implementation
    protected fun close() {
        document.close()
        input.close()
    }

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private lateinit var document: PDDocument
        private var index = 0

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            // A page holds the renderer's document rather than a copy. Its own close() releases
            // nothing.
            document = Shadow.extract<ShadowPdfRenderer>(renderer).document
            this.index = index
        }

        @Implementation
        protected fun getWidth(): Int = document.getPage(index).cropBox.width.toInt()

        @Implementation
        protected fun getHeight(): Int = document.getPage(index).cropBox.height.toInt()

        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            val (width, height) = destination.width to destination.height
            val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
            // What the page does not paint stays transparent, as with pdfium.
            val graphics = image.createGraphics().apply { background = java.awt.Color(0, 0, 0, 0) }
            // The scale is set per axis from bitmap to page, so the page fills the bitmap: 1190 px
            // over 595 pt draws at 2.0.
            PDFRenderer(document).renderPageToGraphics(index, graphics, width / getWidth().toFloat(), height / getHeight().toFloat(),
                if (renderMode == PdfRenderer.Page.RENDER_MODE_FOR_PRINT) RenderDestination.PRINT else RenderDestination.VIEW)
            graphics.dispose()
            // getRGB returns ARGB ints row by row with a stride of width, the layout that
            // setPixels takes.
            destination.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height)
        }

        /** Nothing to let go: the document stays with the renderer. */
        @Implementation
        protected fun close() {
        }
    }
}
