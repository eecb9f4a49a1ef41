/*
 * Native ad settings: NativeAdOptions, whether banners may be requested in the same slot, and
 * their sizes. The Builder collects options in a NativeAdOptions.Builder and hands the built
 * options to the constructor. All Criteo requests go through the withCriteo(boolean) override,
 * reached from both withCriteo() and Builder.build, which offers a native bid plus two fixed
 * banner bids when banners are requested with sizes; addCriteoBidding drops them while the flag is
 * off.
 */
package com.gardenor.core.ads.google.dfp.models;

import com.criteo.publisher.model.BannerAdUnit;
import com.criteo.publisher.model.NativeAdUnit;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.gardenor.core.ads.amazon.adapters.EasyAmazonAdapter;
import com.gardenor.core.ads.interfaces.EasyNativeArgs;
import com.gardenor.core.ads.prebid.adapters.EasyPrebidAdapter;
import com.gardenor.util.collection.IterUtil;

import java.util.Arrays;

public class EasyDfpNativeArgs extends EasyDfpArgs implements EasyNativeArgs {
    private NativeAdOptions mNativeAdOptions;
    private boolean mRequestBanners;
    private AdSize[] mBannerAdSizes;

    public EasyDfpNativeArgs(String adUnitId, AdManagerAdRequest.Builder adRequestBuilder, NativeAdOptions nativeAdOptions, boolean requestBanners, AdSize[] bannerAdSizes) {
        super(adUnitId, adRequestBuilder);
        mNativeAdOptions = nativeAdOptions;
        mRequestBanners = requestBanners;
        // The array is copied, so later changes to the caller's array do not reach these args;
        // null stays null.
        mBannerAdSizes = bannerAdSizes == null ? null : Arrays.copyOf(bannerAdSizes, bannerAdSizes.length);
    }

    @Override
    public EasyDfpNativeArgs withCriteo() {
        return withCriteo(true);
    }

    /**
     * Example: flag true, bidWith() true and requestBanners(320x50) give three adapters: native,
     * Criteo 320x100 and 300x250. Flag false gives none, and the adapter list stays null.
     */
    @Override
    protected EasyDfpNativeArgs withCriteo(boolean criteoEnabled) {
        super.withCriteo(criteoEnabled);

        addCriteoBidding(new NativeAdUnit(mAdUnitId));

        // The Criteo banner bids use the fixed default sizes; mBannerAdSizes only decides whether
        // they are made, and an empty array skips them.
        if (requestBanners() && !IterUtil.isEmpty(mBannerAdSizes)) {
            addCriteoBidding(new BannerAdUnit(getAdUnitId(), defaultCriteoBannerSize));
            addCriteoBidding(new BannerAdUnit(getAdUnitId(), defaultCriteoPaveSize));

        }
        return this;
    }

    @Override
    public EasyDfpNativeArgs prebidAdapter(EasyPrebidAdapter easyPrebidAdapter) {
        super.prebidAdapter(easyPrebidAdapter);
        return this;
    }

    @Override
    public EasyDfpNativeArgs amazonAdapter(EasyAmazonAdapter easyAmazonAdapter) {
        super.amazonAdapter(easyAmazonAdapter);
        return this;
    }

    public boolean requestBanners() {
        return mRequestBanners;
    }

    /**
     * Returns the stored array itself, so changes by the caller change these args.
     */
    public AdSize[] getBannerAdSizes() {
        return mBannerAdSizes;
    }

    public NativeAdOptions getNativeAdOptions() {
        return mNativeAdOptions;
    }

    @Override
    public String toString() {
        return "EasyDfpNativeArgs{" +
                "mRequestBanners=" + mRequestBanners +
                ", mBannerAdSizes=" + Arrays.toString(mBannerAdSizes) +
                ", mAdUnitId='" + mAdUnitId + '\'' +
                ", mAdSizes=" + mAdSizes +
                '}';
    }

    /**
     * Inherits the request builder, adapters and Criteo flag from the base Builder and adds native
     * options and banner settings.
     */
    public static class Builder extends EasyDfpArgs.Builder {
        private NativeAdOptions.Builder mNativeAdOptionsBuilder;
        private boolean mRequestBanners;
        private AdSize[] mBannerAdSizes;

        public Builder(String unitId) {
            super(unitId);
            // False makes the SDK fetch image assets instead of returning only their URLs.
            mNativeAdOptionsBuilder = new NativeAdOptions.Builder().setReturnUrlsForImageAssets(false);
        }

        /**
         * Passes the value through unchanged as the media aspect ratio.
         */
        public Builder setImageOrientation(int imageOrientation) {
            return setMediaAspectRatio(imageOrientation);
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            mNativeAdOptionsBuilder.setMediaAspectRatio(mediaAspectRatio);
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            mNativeAdOptionsBuilder.setRequestMultipleImages(requestMultipleImages);
            return this;
        }

        public Builder setAdChoicesPlacement(@NativeAdOptions.AdChoicesPlacement int adChoicesPlacement) {
            mNativeAdOptionsBuilder.setAdChoicesPlacement(adChoicesPlacement);
            return this;
        }

        /**
         * Each call replaces any earlier video options with new ones that set only the mute state.
         */
        public Builder setStartVideoMuted(boolean startMuted) {
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(startMuted)
                    .build();
            mNativeAdOptionsBuilder.setVideoOptions(videoOptions);
            return this;
        }

        @Override
        public Builder setPrebidAdapter(EasyPrebidAdapter easyPrebidAdapter) {
            return (Builder) super.setPrebidAdapter(easyPrebidAdapter);
        }

        @Override
        public Builder setAmazonAdapter(EasyAmazonAdapter easyAmazonAdapter) {
            return (Builder) super.setAmazonAdapter(easyAmazonAdapter);
        }

        /**
         * Returns the base Builder type, so methods chained after it see only base setters, though
         * build() still runs this class's override. Calling it with no sizes sets the flag but
         * leaves an empty array, so no Criteo banner bids follow.
         */
        public EasyDfpArgs.Builder requestBanners(AdSize... adSizes) {
            mRequestBanners = true;
            mBannerAdSizes = adSizes;
            return this;
        }

        @Override
        public EasyDfpNativeArgs build() {
            // Native options are built at this point, so later calls on this builder do not change
            // the returned args.
            return new EasyDfpNativeArgs(mUnitId, mAdRequestBuilder, mNativeAdOptionsBuilder.build(), mRequestBanners, mBannerAdSizes)
                    .prebidAdapter(mPrebidAdapter)
                    .amazonAdapter(mAmazonAdapter)
                    .withCriteo(mCriteoEnabled);
        }
    }
}
