/*
 * Hosts the current-orders listing and handles sharing an order from it. The listing view calls
 * back here when an order should be shared and when an anonymous order syncs successfully, and the
 * latter shows a snackbar. A share request stores the order and image, then goes through the
 * write-storage permission check. MainHomeActivity performs the permission request and the step
 * after it is granted. When the share sheet reports the chosen app, onShare shapes the intent by
 * package: message style for WhatsApp or the default SMS app, mail style for Gmail, and an
 * imageless variant for any other app.
 */
package com.gardenor.ccgsocle.fragments.mytickets;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bratadex.model.interfaces.IOrder;
import com.google.android.material.snackbar.Snackbar;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.databinding.FragmentCurrentTicketsBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.CurrentOrdersFragmentVM;
import com.gardenor.ccgsocle.utils.ShareUtil;
import com.gardenor.ccgsocle.views.listing.mytickets.CurrentOrdersVerticalListingContainerView;
import com.gardenor.core.share.managers.EasySharerManager;
import com.gardenor.core.share.models.EasyShareEvent;
import com.gardenor.core.share.models.ShareCandidateInfo;

public class CurrentOrdersFragment extends BaseFragment implements CurrentOrdersVerticalListingContainerView.OnShareOrderListener, CurrentOrdersVerticalListingContainerView.OnSynchAnonymousOrderSuccessListener, EasySharerManager.OnShareListener {

    private CurrentOrdersVerticalListingContainerView mListingContainerView;
    private IOrder mOrderShared;
    private Bitmap mImageShared;

    public static CurrentOrdersFragment getInstance() {
        return new CurrentOrdersFragment();
    }

    public static String getDefaultSmsPackage(Context context) {
        // The secure setting holds the default SMS app's package name; that package's launch
        // intent is resolved, and the package of the activity it resolves to is returned.
        String defaultApplication = Settings.Secure.getString(context.getContentResolver(), "sms_default_application");
        PackageManager pm = context.getApplicationContext().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(defaultApplication);
        ResolveInfo mResolveInfo = pm.resolveActivity(intent, 0);
        return mResolveInfo.activityInfo.packageName;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The listing is refreshed on every resume, including returns from other screens.
        mListingContainerView.updateView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A screen view is tagged only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            TagManager.ga().screen("My_Tickets_Current")
                    .customDimens(new CustomDimGABuilder().buildLocality(LocalityManager.get().getCurrentLocality()).build())
                    .tag();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCurrentTicketsBinding binding = FragmentCurrentTicketsBinding.inflate(inflater);
        binding.setViewModel(new CurrentOrdersFragmentVM());
        mListingContainerView = binding.ticketListing;

        mListingContainerView.setOnShareOrderListener(this);
        mListingContainerView.setOnSynchAnonymousOrderSuccessListener(this);

        return binding.getRoot();
    }

    @Override
    public void onShareOrder(IOrder order, Bitmap image) {
        // Stored first because the actual share happens later, after the permission step, and
        // onShare reads these two fields.
        mOrderShared = order;
        mImageShared = image;

        // check permission to write to external storage
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // permission not granted, ask permission
            if (getActivity() instanceof MainHomeActivity) {
                // Permission is requested only when the host is MainHomeActivity; under any other
                // host the share request does nothing.
                MainHomeActivity.requestWriteExternalStoragePermission((AppCompatActivity) getActivity(), 15, this);
            }
        } else {
            // permission already granted
            if (getActivity() instanceof MainHomeActivity) {
                MainHomeActivity.onPermissionsGrant(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The request code and grant results are ignored; the permission is checked again
        // directly, and sharing continues only if it is now granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (getActivity() instanceof MainHomeActivity) {
                MainHomeActivity.onPermissionsGrant(this);
            }
        }
    }

    @Override
    public void onShare(EasyShareEvent easyShareEvent) {
        ShareCandidateInfo candidateInfo = easyShareEvent.getInfos();
        Intent sharerIntent = easyShareEvent.getSharedIntent();

        // This can be null when no default SMS app is set, which the SMS branch guards against.
        String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(getContext());

        // Branches are tried in order using substring matches on the package name, so a WhatsApp
        // target takes the first branch even if it is also the default SMS app. A null candidate
        // falls through to the other-apps branch.
        if (candidateInfo != null && candidateInfo.getPackageName().contains("com.whatsapp")) {
            // put options for whatsapp
            ShareUtil.updateOrderIntentForMessageApp(getContext(), sharerIntent, mOrderShared, mImageShared);
        } else if (candidateInfo != null && defaultSmsPackage != null && candidateInfo.getPackageName().contains(defaultSmsPackage)) {
            // put options for default SMS app
            ShareUtil.updateOrderIntentForMessageApp(getContext(), sharerIntent, mOrderShared, mImageShared);
        } else if (candidateInfo != null && candidateInfo.getPackageName().contains("com.google.android.gm")) {
            // put options for gmail
            ShareUtil.updateOrderIntentForMail(getContext(), sharerIntent, mOrderShared, mImageShared);
        } else {
            // Unlike the other branches, this one does not pass the shared image.
            ShareUtil.updateOrderIntentForOtherApps(getContext(), sharerIntent, mOrderShared);
        }
    }

    @Override
    public void onSynchAnonymousOrderSuccess(IOrder order) {
        // Assumes the host activity is a BaseToolbarActivity, because the snackbar is anchored to
        // its coordinator layout.
        Snackbar.make(((BaseToolbarActivity) getActivity()).getEasyCoordinatorLayout(), R.string.order_synch_successful, Snackbar.LENGTH_SHORT).show();
    }
}
