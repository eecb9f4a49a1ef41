/*
 * Checked exception that carries no message or cause.
 */
package tv.melsadex.sdk.adContent.video.ui.player.vpaidPlayer;

public class VPAIDException extends Exception {

    public VPAIDException() {
        super();
    }

}
