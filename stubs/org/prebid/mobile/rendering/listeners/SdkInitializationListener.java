// Stand-in for the Prebid Mobile SDK (not served here): told when the SDK start-up ends.
package org.prebid.mobile.rendering.listeners;

import org.prebid.mobile.api.data.InitializationStatus;

public interface SdkInitializationListener {
    void onInitializationComplete(InitializationStatus status);
}
