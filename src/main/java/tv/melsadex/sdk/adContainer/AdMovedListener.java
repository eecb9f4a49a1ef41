package tv.melsadex.sdk.adContainer;

/**
 * Told when the ad item moves in a list; the adapters only keep it.
 */
public interface AdMovedListener {
}
