/*
 * Holds an AdMob unit id and an AdRequest.Builder, and serves as both banner and interstitial
 * args: it builds requests and creates the AdMob interstitial adapter and loader. The nested
 * Builder gathers keywords, content URL and request agent into a fresh AdRequest.Builder, then
 * build() hands that builder to a new args object. getAdRequest checks Didomi consent on each
 * call. It marks the request for non-personalized ads when the "google" vendor is not in the
 * enabled set, or when any exception stops the lookup.
 */
package com.gardenor.core.ads.google.admob.models;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.gardenor.core.ads.google.admob.adapters.EasyAdMobInterstitialAdapter;
import com.gardenor.core.ads.google.admob.loaders.EasyAdMobInterstitialLoader;
import com.gardenor.core.ads.google.models.EasyGoogleBannerArgs;
import com.gardenor.core.ads.interfaces.EasyInterstitialArgs;

import io.didomi.sdk.Didomi;

public class EasyAdMobArgs implements EasyGoogleBannerArgs, EasyInterstitialArgs {

    protected String mUnitId;
    /**
     * The builder is stored instead of a built request, so each getAdRequest call can add consent
     * extras before building.
     */
    protected AdRequest.Builder mAdRequestBuilder;

    public EasyAdMobArgs(@NonNull String unitId, @NonNull AdRequest.Builder adRequestBuilder) {
        this.mUnitId = unitId;
        this.mAdRequestBuilder = adRequestBuilder;
    }

    public String getUnitId() {
        return mUnitId;
    }

    @Nullable
    @Override
    public String getAdUnitId() {
        return getUnitId();
    }

    @NonNull
    @Override
    public AdRequest getAdRequest() {
        try {
            // Any exception thrown anywhere in this chain of lookups falls through to the catch,
            // which adds the same extras.
            if (!Didomi.getInstance().getUserStatus().getVendors().getGlobal().getEnabled().contains("google")) {
                Bundle extras = new Bundle();
                // In the Google Mobile Ads SDK, "npa" set to "1" in the AdMobAdapter extras asks
                // for non-personalized ads.
                extras.putString("npa", "1");
                mAdRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
        } catch (Exception e) {
            // Consent status unavailable: the request asks for non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            mAdRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // The extras stay in the stored builder, so requests built later from the same args
        // already carry them.
        return mAdRequestBuilder.build();
    }

    @Override
    public EasyAdMobInterstitialAdapter createInterstitialAdapter(Context context) {
        return new EasyAdMobInterstitialAdapter(context, this);
    }

    @Override
    public EasyAdMobInterstitialLoader createInterstitialContainer(Context context) {
        return new EasyAdMobInterstitialLoader(context, this);
    }

    @Override
    public String toString() {
        // Only the unit id is printed, and the request contents are left out.
        return "EasyAdMobArgs{" +
                "mUnitId='" + mUnitId + '\'' +
                '}';
    }

    public static class Builder {
        protected String mUnitId;
        protected AdRequest.Builder mAdRequestBuilder;

        public Builder(@NonNull String unitId) {
            this.mUnitId = unitId;
            // build() passes this same AdRequest.Builder to the args without copying it.
            this.mAdRequestBuilder = new AdRequest.Builder();
        }

        public Builder addKeyword(String keyword) {
            mAdRequestBuilder.addKeyword(keyword);
            return this;
        }

        public Builder setContentUrl(@Nullable String contentUrl) {
            // Null or empty URLs are ignored, which leaves any content URL set earlier in place.
            if (!TextUtils.isEmpty(contentUrl))
                mAdRequestBuilder.setContentUrl(contentUrl);
            return this;
        }

        /**
         * Sets the request agent string to identify the ad request's origin.
         *
         * @param requestAgent the request agent string
         */
        public Builder setRequestAgent(String requestAgent) {
            mAdRequestBuilder.setRequestAgent(requestAgent);
            return this;
        }

        public EasyAdMobArgs build() {
            return new EasyAdMobArgs(mUnitId, mAdRequestBuilder);
        }

    }
}
