// Stand-in for Amazon Publisher Services (APS, not served here): how MRAID creatives are handled.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
