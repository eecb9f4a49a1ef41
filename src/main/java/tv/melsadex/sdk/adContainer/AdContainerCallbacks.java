/*
 * Receives slot availability as an int status, and the slot-reached event.
 */
package tv.melsadex.sdk.adContainer;

public interface AdContainerCallbacks {
    void onSlotAvailability(int slotStatus);

    void onSlotReached();
}
