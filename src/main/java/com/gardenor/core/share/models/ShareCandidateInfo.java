/*
 * Turns a resolved intent entry into three strings: package name, app name and entry label. It
 * reads them from the first non-null component among the activity, service and provider info. It
 * returns null when the entry is null or has none of these components. Instances have no setters,
 * so their values stay as built.
 */
package com.gardenor.core.share.models;

import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShareCandidateInfo {

    private String mPackageName;
    private String mAppName;
    private String mLabel;

    public String getPackageName() {
        return mPackageName;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getLabel() {
        return mLabel;
    }

    public ShareCandidateInfo(String packageName, String appName, String label) {
        mPackageName = packageName;
        mAppName = appName;
        mLabel = label;
    }

    /**
     * Build an {@link ShareCandidateInfo} instance from an android {@link ResolveInfo}
     *
     * @param context     Current context
     * @param resolveInfo Source info
     * @return An {@link ShareCandidateInfo} instance or null if we do not collect info
     */
    @Nullable
    public static ShareCandidateInfo from(@NonNull Context context, @Nullable ResolveInfo resolveInfo) {

        // The package manager is fetched before the null check, so the context must be usable even
        // when resolveInfo is null.
        @NonNull PackageManager pm = context.getPackageManager();

        if (resolveInfo == null) {
            return null;
        }
        ComponentInfo component = resolveInfo.activityInfo;
        if (component == null) {
            component = resolveInfo.serviceInfo;
        }
        if (component == null) {
            component = getProviderInfo(resolveInfo);
        }
        // The app name comes from the component's label, while the label comes from the
        // ResolveInfo itself, which can differ when an intent filter declares its own label.
        if (component != null) {
            String appName = component.loadLabel(pm).toString();
            String label = resolveInfo.loadLabel(pm).toString();
            return new ShareCandidateInfo(component.packageName, appName, label);
        }

        return null;
    }

    /**
     * Accepts null and returns null, so callers can chain it without a separate check.
     */
    public static ProviderInfo getProviderInfo(ResolveInfo info) {
        if (info == null) return null;
        return info.providerInfo;
    }
}
