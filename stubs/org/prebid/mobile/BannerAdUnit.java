// Stand-in for the Prebid Mobile SDK (not served here): a banner ad unit and its sizes.
package org.prebid.mobile;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class BannerAdUnit extends AdUnit {
    private final List<Size> sizes = new ArrayList<>();

    public BannerAdUnit(String configId, int width, int height) {
        super(configId);
        sizes.add(new Size(width, height));
    }

    public void addAdditionalSize(int width, int height) {
        sizes.add(new Size(width, height));
    }

    public List<Size> getSizes() {
        return sizes;
    }
}
