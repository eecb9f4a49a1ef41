/*
 * Interstitial settings that keep the base default sizes and build the interstitial adapter and
 * loader around this same args instance. withCriteo turns the flag on and then adds one Criteo
 * interstitial bid for the ad unit.
 */
package com.gardenor.core.ads.google.dfp.models;

import android.content.Context;

import com.criteo.publisher.model.InterstitialAdUnit;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.gardenor.core.ads.amazon.adapters.EasyAmazonAdapter;
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpInterstitialAdapter;
import com.gardenor.core.ads.google.dfp.loaders.EasyDfpInterstitialLoader;
import com.gardenor.core.ads.interfaces.EasyInterstitialArgs;
import com.gardenor.core.ads.prebid.adapters.EasyPrebidAdapter;

public class EasyDfpInterstitialArgs extends EasyDfpArgs implements EasyInterstitialArgs {
    public EasyDfpInterstitialArgs(String adUnitId, AdManagerAdRequest.Builder adRequestBuilder) {
        super(adUnitId, adRequestBuilder);
    }

    @Override
    public EasyDfpInterstitialArgs prebidAdapter(EasyPrebidAdapter easyPrebidAdapter) {
        super.prebidAdapter(easyPrebidAdapter);
        return this;
    }

    @Override
    public EasyDfpInterstitialArgs amazonAdapter(EasyAmazonAdapter easyAmazonAdapter) {
        super.amazonAdapter(easyAmazonAdapter);
        return this;
    }

    @Override
    public EasyDfpInterstitialArgs withCriteo() {
        // Must come first: addCriteoBidding drops the interstitial unit unless the flag is already
        // on.
        super.withCriteo();
        addCriteoBidding(new InterstitialAdUnit(mAdUnitId));
        return this;
    }

    @Override
    public EasyDfpInterstitialAdapter createInterstitialAdapter(Context context) {
        return new EasyDfpInterstitialAdapter(context, this);
    }

    @Override
    public EasyDfpInterstitialLoader createInterstitialContainer(Context context) {
        return new EasyDfpInterstitialLoader(context, this);
    }
}
