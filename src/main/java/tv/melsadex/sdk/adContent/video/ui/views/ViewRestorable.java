/*
 * Holds one static flag, shared by every ad view, that decides whether AdContentView saves its
 * size bundle.
 */
package tv.melsadex.sdk.adContent.video.ui.views;

public abstract class ViewRestorable {

    public static boolean restorable = true;
}
