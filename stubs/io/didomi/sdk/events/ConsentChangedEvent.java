// Stand-in for the Didomi consent SDK (not served here): the user's consent changed.
package io.didomi.sdk.events;

public class ConsentChangedEvent {
}
