/*
 * An image view that shows the brand logo Bitmap held in mLogo, scaled to fit a fraction of its
 * parent. Scaling is started either by updateSize, which uses a supplied height, or by
 * onSizeChanged once the view has a nonzero size. onSizeChanged posts the work to the main looper
 * so it runs after the current layout pass. mImageDisplayed prevents a second scaling once an
 * image is set, and mIsAnimating blocks scaling while it is true. resetView(false) clears the
 * image, recycles the Bitmap and clears both flags, so the next size event scales again.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import tv.melsadex.logger.ConsoleLog;

public class BrandLogoView extends AppCompatImageView {

    protected Bitmap mLogo;
    protected boolean mImageDisplayed;
    protected boolean mIsAnimating = false;
    protected boolean mUseContainerHeight;
    protected int mOptimalParentHeight;
    protected Handler mHandler;

    public BrandLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void resetView(boolean keepLastImage) {
        if (!keepLastImage) {
            setImageResource(android.R.color.transparent);
            if (mLogo != null) {
                mLogo.recycle();
                mLogo = null;
            }
            mImageDisplayed = false;
            mUseContainerHeight = false;
        }
    }

    public void updateSize(int parentHeight) {
        mOptimalParentHeight = parentHeight;
        if (!mImageDisplayed) {
            // Passes true so that the height just given replaces the parent's current height; if
            // the view has no size yet, nothing is set and mImageDisplayed stays false, leaving a
            // later onSizeChanged to scale it.
            resizeAndSetImage(mLogo, true);
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        if (!mImageDisplayed && mLogo != null && w > 0 && h > 0) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    resizeAndSetImage(mLogo, mUseContainerHeight);
                    // The container-height flag applies to a single scaling only.
                    mUseContainerHeight = false;
                }
            });
        }
    }

    /**
     * Scales the image down, keeping its ratio, to at most 3/10 of the parent width
     * and 1.5/10 of the chosen height.
     * @param image the original image Bitmap
     * @param useContainerHeight use mOptimalParentHeight instead of the parent height
     */
    private void resizeAndSetImage(Bitmap image, boolean useContainerHeight) {
        if (image != null && !mIsAnimating) {
            try {
                if (getWidth() != 0 && getHeight() != 0) {
                    float maxWidth = ((View) getParent()).getWidth() * 3f / 10f;
                    float maxHeight = (useContainerHeight ? mOptimalParentHeight : ((View) getParent()).getHeight()) * 1.5f / 10f;
                    float ratio = (float) image.getWidth() / image.getHeight();
                    int finalWidth = image.getWidth();
                    int finalHeight = image.getHeight();
                    // Example: a 400x200 logo in a 1000x600 parent gives maxWidth 300 and
                    // maxHeight 90, so the width clamps to 300x150 and then the height clamps to
                    // 90 with width 180, giving 180x90.
                    if (finalWidth > maxWidth) {
                        finalWidth = (int) maxWidth;
                        finalHeight = (int) (maxWidth / ratio);
                    }
                    if (finalHeight > maxHeight) {
                        finalHeight = (int) maxHeight;
                        finalWidth = (int) (maxHeight * ratio);
                    }
                    setImageBitmap(Bitmap.createScaledBitmap(image, finalWidth, finalHeight, false));
                    mImageDisplayed = true;
                }
            } catch (Throwable e) {
                ConsoleLog.w("BrandLogoView", "Unable to resize brand logo, e: " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * While true, resizeAndSetImage does nothing, so size changes during an animation leave the
     * current image in place.
     */
    public void setAnimating(boolean animating) {
        mIsAnimating = animating;
    }
}
