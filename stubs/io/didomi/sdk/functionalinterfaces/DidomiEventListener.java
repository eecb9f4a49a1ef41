// Stand-in for the Didomi consent SDK (not served here): a listener of the SDK's events.
package io.didomi.sdk.functionalinterfaces;

public interface DidomiEventListener {
}
