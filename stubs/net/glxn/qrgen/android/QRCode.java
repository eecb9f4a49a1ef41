// Stand-in for QRGen (not served here): the QR code of a text as a bitmap, drawn by ZXing.
package net.glxn.qrgen.android;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QRCode {

    private final String text;
    private int width = 125;
    private int height = 125;

    private QRCode(String text) {
        this.text = text;
    }

    public static QRCode from(String text) {
        return new QRCode(text);
    }

    public QRCode withSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Null when the text cannot be encoded. */
    public Bitmap bitmap() {
        // This gives null on failure, where QRGen wraps the WriterException in a
        // QRGenerationException and throws it.
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            return new BarcodeEncoder().createBitmap(matrix);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
