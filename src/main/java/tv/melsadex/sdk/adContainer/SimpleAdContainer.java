/*
 * Container with no view of its own, where the application places and closes the ad. The class
 * only keeps slot flags and reports them through callbacks. checkSlotAvailability arms the slot,
 * and the later setView reports availability 0 and then 1, once, through notifySlotAvailable.
 * reset clears the flags so the sequence can run again.
 */
package tv.melsadex.sdk.adContainer;

import android.content.Context;
import android.view.WindowManager;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.publisher.MelsadexConfiguration;
import tv.melsadex.sdk.publisher.MelsadexView;

public class SimpleAdContainer extends FullAdContainer {
    private boolean slotAvailable;
    private boolean viewReady;
    protected boolean adShown;

    public SimpleAdContainer(Context context, AdContainerCallbacks callbacks, MelsadexConfiguration configuration) {
        super(context, callbacks, configuration);
        resetState();
    }

    /**
     * Called from the constructor as well. It fetches the display again and clears only viewReady
     * and slotAvailable; adReady and adShown stay as they are.
     */
    public void resetState() {
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        viewReady = false;
        slotAvailable = false;
    }

    /**
     * Sends no callback here; it only arms the slot for the next notifySlotAvailable call.
     */
    @Override
    public void checkSlotAvailability() {
        slotAvailable = true;
        adReady = false;
        slotReached = false;
    }

    public void setView(MelsadexView layout) {
        notifySlotAvailable();
        ConsoleLog.d("SimpleAdContainer", "setView");
    }

    @Override
    public void closeAdContainer() {
        ConsoleLog.i("SimpleAdContainer", "Closing Ad is managed in the application for this settings");
        adShown = false;
        updateContainer();
    }

    @Override
    public String getTypeName() {
        return "Simple";
    }

    @Override
    public void resetAdContainer() {
        if (adContentId != null) {
            ConsoleLog.d("SimpleAdContainer", "" + "#" + Integer.toString(adContentId) + " " + "resetAdContainer");
        }
        adShown = false;
        updateContainer();
        slotReached = false;
        slotAvailable = false;
        adReady = false;
    }

    @Override
    public void cleanAdContainer() {
        super.cleanAdContainer();
        if(adContentId != null) {
            ConsoleLog.d("SimpleAdContainer", "" + "#" + Integer.toString(adContentId) + " " + "cleanAdContainer");
        } else {
            ConsoleLog.d("SimpleAdContainer", "" + "# null adContentId");
        }

        adShown = false;
        updateContainer();
    }

    /**
     * Reports availability only when the slot is armed and has not been reported yet. A second
     * call before reset only sets viewReady.
     */
    public void notifySlotAvailable() {
        if (!adReady && slotAvailable) {
            adReady = true;
            callbacks.onSlotAvailability(0);
            callbacks.onSlotAvailability(1);
        }
        viewReady = true;
    }

    @Override
    public void onVideoPaused() {}

    @Override
    public void onVideoStateChanged() {}
}
