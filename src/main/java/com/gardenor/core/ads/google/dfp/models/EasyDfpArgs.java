/*
 * Holds the settings for one Google Ad Manager request: the ad unit id, the sizes to ask for, a
 * request builder that collects targeting, and optional Prebid, Amazon and Criteo bidding
 * adapters. Setters return the same instance so calls chain, and the nested Builder gathers the
 * same inputs before calling the constructor. Criteo works in two steps: withCriteo only sets a
 * flag, and addCriteoBidding adds a request adapter only once that flag is on and
 * EasyCriteoAdapter.bidWith() agrees, so subclasses must set the flag first. getAdRequestBuilder
 * adds a non-personalized-ads extra when Didomi consent for "google" is missing or unreadable.
 */
package com.gardenor.core.ads.google.dfp.models;

import android.os.Bundle;
import android.text.TextUtils;

import com.criteo.publisher.model.AdUnit;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.gardenor.core.ads.amazon.adapters.EasyAmazonAdapter;
import com.gardenor.core.ads.criteo.adapters.EasyCriteoAdapter;
import com.gardenor.core.ads.criteo.adapters.EasyCriteoRequestAdapter;
import com.gardenor.core.ads.interfaces.EasyAdArgs;
import com.gardenor.core.ads.prebid.adapters.EasyPrebidAdapter;

import io.didomi.sdk.Didomi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class EasyDfpArgs implements EasyAdArgs {
    /**
     * Phone banner fallback; EasyDfpBannerArgs picks this list or the tablet list when no sizes
     * are passed in. Arrays.asList gives a fixed-size list, so adding or removing entries throws.
     */
    public static List<AdSize> defaultSmartphoneBannerAdSizes = Arrays.asList(new AdSize(320, 50), new AdSize(320, 100), new AdSize(640, 100), new AdSize(640, 200));
    public static List<AdSize> defaultTabletBannerAdSizes = Arrays.asList(new AdSize(480, 60), new AdSize(728, 90), new AdSize(728, 270), new AdSize(1536, 180),
            new AdSize(2048, 180), new AdSize(1536, 320), new AdSize(2048, 320));
    public static List<AdSize> defaultPaveAdSizes = Collections.singletonList(new AdSize(300, 250));
    public static List<AdSize> defaultSmartphoneNativeAdSizes = Arrays.asList(new AdSize(240, 240), new AdSize(600, 314), new AdSize(600, 400));

    /**
     * Sizes kept by subclasses that never replace mAdSizes, such as EasyDfpInterstitialArgs and
     * EasyDfpNativeArgs.
     */
    List<AdSize> defaultAdSizes = Arrays.asList(new AdSize(640, 106), new AdSize(640, 200), new AdSize(1536, 180), new AdSize(2048, 180), new AdSize(1536, 320), new AdSize(2048, 320));
    /**
     * Criteo has its own AdSize type, hence the full name next to the imported Google AdSize.
     */
    public final com.criteo.publisher.model.AdSize defaultCriteoBannerSize = new com.criteo.publisher.model.AdSize(320, 100);
    public final com.criteo.publisher.model.AdSize defaultCriteoPaveSize = new com.criteo.publisher.model.AdSize(300, 250);
    /**
     * Field initializers run before a subclass constructor body, so EasyDfpBannerArgs can
     * overwrite this afterwards.
     */
    List<AdSize> mAdSizes = defaultAdSizes;
    protected EasyPrebidAdapter mPrebidAdapter;
    protected EasyAmazonAdapter mAmazonAdapter;
    /**
     * Only a switch; no Criteo request is made until addCriteoBidding is called with it on.
     */
    protected boolean mCriteoEnabled;
    /**
     * Stays null until the first accepted Criteo bid, so getCriteoAdapters returns null when
     * Criteo is off or never asked.
     */
    protected List<EasyCriteoRequestAdapter> mCriteoAdapters;
    protected String mAdUnitId;
    protected AdManagerAdRequest.Builder mAdRequestBuilder;

    public EasyDfpArgs(String adUnitId, AdManagerAdRequest.Builder adRequestBuilder) {
        mAdUnitId = adUnitId;
        mAdRequestBuilder = adRequestBuilder;
    }

    public EasyDfpArgs prebidAdapter(EasyPrebidAdapter easyPrebidAdapter) {
        mPrebidAdapter = easyPrebidAdapter;
        return this;
    }

    public EasyDfpArgs amazonAdapter(EasyAmazonAdapter easyAmazonAdapter) {
        mAmazonAdapter = easyAmazonAdapter;
        return this;
    }

    public EasyDfpArgs withCriteo() {
        return withCriteo(true);
    }

    /**
     * Protected so Builder.build can pass its flag through; passing false turns Criteo off again,
     * and overrides such as the native one run here too.
     */
    protected EasyDfpArgs withCriteo(boolean criteoEnabled) {
        mCriteoEnabled = criteoEnabled;
        return this;
    }

    public EasyPrebidAdapter getPrebidAdapter() {
        return mPrebidAdapter;
    }

    public EasyAmazonAdapter getAmazonAdapter() {
        return mAmazonAdapter;
    }

    public List<EasyCriteoRequestAdapter> getCriteoAdapters() {
        return mCriteoAdapters;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public List<AdSize> getAdSizes() {
        return mAdSizes;
    }

    /**
     * Writes straight into the request builder, so targeting added later still reaches the next
     * build.
     */
    public void addCustomTargeting(String key, String value) {
        mAdRequestBuilder.addCustomTargeting(key, value);
    }

    public void addCustomTargeting(String key, List<String> values) {
        mAdRequestBuilder.addCustomTargeting(key, values);
    }

    /**
     * Each accepted call appends a new adapter with no duplicate check; with the flag off or
     * bidWith() false the call does nothing.
     */
    public void addCriteoBidding(AdUnit adUnit) {
        if (mCriteoEnabled && EasyCriteoAdapter.bidWith()) {
            if (mCriteoAdapters == null) mCriteoAdapters = new ArrayList<>();
            mCriteoAdapters.add(new EasyCriteoRequestAdapter(adUnit));
        }
    }

    /**
     * Changes and returns the same builder instance rather than a new one, so callers see the
     * consent extra on it afterwards.
     */
    public AdManagerAdRequest.Builder getAdRequestBuilder() {
        try {
            // Personalized ads are allowed only when "google" is among Didomi's globally enabled
            // vendors.
            boolean canShowPersonalizedAds = Didomi.getInstance().getUserStatus().getVendors().getGlobal().getEnabled().contains("google");
            if (!canShowPersonalizedAds) {
                Bundle consentExtras = new Bundle();
                consentExtras.putString("npa", "1");
                mAdRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, consentExtras);
            }
        } catch (Exception e) {
            // Consent status unavailable: ask for non-personalized ads.
            Bundle consentExtras = new Bundle();
            consentExtras.putString("npa", "1");
            mAdRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, consentExtras);
        }
        return mAdRequestBuilder;
    }

    @Deprecated
    public AdManagerAdRequest getAdRequest() {
        return mAdRequestBuilder.build();
    }

    @Override
    public String toString() {
        return "EasyDfpArgs{" +
                "mAdUnitId='" + mAdUnitId + '\'' +
                ", mAdSizes=" + mAdSizes +
                '}';
    }

    /**
     * Owns a fresh AdManagerAdRequest.Builder, so keywords, content URL and targeting collect
     * there and are handed to the args on build.
     */
    public static class Builder {
        protected String mUnitId;
        protected AdManagerAdRequest.Builder mAdRequestBuilder;
        protected EasyPrebidAdapter mPrebidAdapter;
        protected EasyAmazonAdapter mAmazonAdapter;
        protected boolean mCriteoEnabled;

        public Builder(String unitId) {
            super();
            this.mUnitId = unitId;
            mAdRequestBuilder = new AdManagerAdRequest.Builder();
        }

        public Builder setPrebidAdapter(EasyPrebidAdapter easyPrebidAdapter) {
            mPrebidAdapter = easyPrebidAdapter;
            return this;
        }

        public Builder setAmazonAdapter(EasyAmazonAdapter easyAmazonAdapter) {
            mAmazonAdapter = easyAmazonAdapter;
            return this;
        }

        public Builder withCriteo() {
            mCriteoEnabled = true;
            return this;
        }

        public Builder addKeyword(String keyword) {
            mAdRequestBuilder.addKeyword(keyword);
            return this;
        }

        public Builder setContentUrl(String url) {
            // Null or empty URLs are skipped, leaving the request with no content URL.
            if (!TextUtils.isEmpty(url)) mAdRequestBuilder.setContentUrl(url);
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            mAdRequestBuilder.setRequestAgent(requestAgent);
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            mAdRequestBuilder.addCustomTargeting(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            mAdRequestBuilder.addCustomTargeting(key, values);
            return this;
        }

        public EasyDfpArgs build() {
            // withCriteo(boolean) runs last, so an override such as the native one can add its
            // Criteo bids after the adapters are set.
            return new EasyDfpArgs(mUnitId, mAdRequestBuilder).prebidAdapter(mPrebidAdapter).amazonAdapter(mAmazonAdapter).withCriteo(mCriteoEnabled);
        }
    }
}
