/*
 * Banner settings: the sizes come from the constructor arguments or, when none are given, from
 * phone or tablet defaults chosen by a resource flag, and withCriteo also adds a Criteo banner
 * bid.
 */
package com.gardenor.core.ads.google.dfp.models;

import android.content.Context;

import com.criteo.publisher.model.BannerAdUnit;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.gardenor.core.ads.amazon.adapters.EasyAmazonAdapter;
import com.gardenor.core.ads.google.R;
import com.gardenor.core.ads.google.models.EasyGoogleBannerArgs;
import com.gardenor.core.ads.interfaces.EasyBannerArgs;
import com.gardenor.core.ads.prebid.adapters.EasyPrebidAdapter;
import com.gardenor.util.collection.IterUtil;

import java.util.Arrays;

public class EasyDfpBannerArgs extends EasyDfpArgs implements EasyBannerArgs, EasyGoogleBannerArgs {
    /**
     * Example: no sizes and R.bool.easy_is_tablet false gives the four phone sizes 320x50 to
     * 640x200; true gives the seven tablet sizes; any explicit size replaces both lists.
     */
    public EasyDfpBannerArgs(Context context, String adUnitId, AdManagerAdRequest.Builder adRequestBuilder, AdSize... adSizes) {
        super(adUnitId, adRequestBuilder);
        if (adSizes.length > 0) mAdSizes = Arrays.asList(adSizes);
        else mAdSizes = context.getResources().getBoolean(R.bool.easy_is_tablet) ? defaultTabletBannerAdSizes : defaultSmartphoneBannerAdSizes;
    }

    @Override
    public EasyDfpBannerArgs prebidAdapter(EasyPrebidAdapter easyPrebidAdapter) {
        return (EasyDfpBannerArgs) super.prebidAdapter(easyPrebidAdapter);
    }

    @Override
    public EasyDfpBannerArgs amazonAdapter(EasyAmazonAdapter easyAmazonAdapter) {
        return (EasyDfpBannerArgs) super.amazonAdapter(easyAmazonAdapter);
    }

    /**
     * The flag is set before addCriteoBidding because that method ignores bids while it is off;
     * the Criteo bid always uses the fixed 320x100 size, not the Google sizes.
     */
    @Override
    public EasyDfpBannerArgs withCriteo() {
        super.withCriteo(true);

        if(!IterUtil.isEmpty(getAdSizes())) {
            addCriteoBidding(new BannerAdUnit(getAdUnitId(), defaultCriteoBannerSize));
        }
        return this;
    }
}
