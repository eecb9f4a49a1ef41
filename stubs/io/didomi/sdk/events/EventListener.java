// Stand-in for the Didomi consent SDK (not served here): a listener overriding the events it
// wants.
package io.didomi.sdk.events;

import io.didomi.sdk.functionalinterfaces.DidomiEventListener;

public class EventListener implements DidomiEventListener {
    @Override
    public void consentChanged(ConsentChangedEvent event) {
    }
}
