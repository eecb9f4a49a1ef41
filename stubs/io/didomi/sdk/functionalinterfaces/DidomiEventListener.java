// Stand-in for the Didomi consent SDK (not served here): a listener of the SDK's events, told when
// the user's consent changed.
package io.didomi.sdk.functionalinterfaces;

import io.didomi.sdk.events.ConsentChangedEvent;

public interface DidomiEventListener {
    void consentChanged(ConsentChangedEvent event);
}
