/*
 * Stand-in for the picture of the device's camera: there is no camera here, so the frame that the
 * camera would hand to its preview callback is made from a text. ZXing draws the text as a QR code
 * (the code that the app shows for a fidelity card) in the middle of a white picture of the
 * preview's size, in the camera's preview format (NV21: the brightness of each pixel, then its
 * colour at a neutral value).
 */
package standin.camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public final class CameraFeed {

    private CameraFeed() {
    }

    /** The NV21 preview frame showing the QR code of the text, a third of the frame high. */
    public static byte[] frame(String text, int width, int height) throws WriterException {
        int size = Math.min(width, height) / 3;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[width * height * 3 / 2];
        int left = (width - matrix.getWidth()) / 2;
        int top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int mx = x - left;
                int my = y - top;
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        for (int i = width * height; i < frame.length; i++) {
            frame[i] = (byte) 128;
        }
        return frame;
    }
}
