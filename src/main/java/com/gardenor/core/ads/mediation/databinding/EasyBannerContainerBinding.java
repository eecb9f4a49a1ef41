/*
 * View binding for a layout whose root is itself the banner container. Each inflate goes through
 * bind, which checks the root's type before wrapping it.
 */
package com.gardenor.core.ads.mediation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.core.ads.mediation.R;
import com.gardenor.core.ads.mediation.views.EasyMediationBannerContainer;

/**
 * View binding for easy_banner_container: a root EasyMediationBannerContainer.
 */
public final class EasyBannerContainerBinding implements ViewBinding {
  @NonNull
  private final EasyMediationBannerContainer rootView;

  @NonNull
  public final EasyMediationBannerContainer easyBannerContainer;

  private EasyBannerContainerBinding(@NonNull EasyMediationBannerContainer rootView) {
    this.rootView = rootView;
    // The layout has only its root, so the named field and the root are the same view.
    this.easyBannerContainer = rootView;
  }

  @Override
  @NonNull
  public EasyMediationBannerContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so bind always gets the
    // inflated root itself; with attach true the parent must not be null.
    View root = inflater.inflate(R.layout.easy_banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyBannerContainerBinding bind(@NonNull View rootView) {
    // Any root that is not an EasyMediationBannerContainer, null included, throws instead of being
    // cast.
    if (!(rootView instanceof EasyMediationBannerContainer)) {
      throw new NullPointerException("rootView");
    }
    return new EasyBannerContainerBinding((EasyMediationBannerContainer) rootView);
  }
}
