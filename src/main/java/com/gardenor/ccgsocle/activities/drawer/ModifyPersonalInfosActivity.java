/*
 * Screen for editing personal info that is always opened for a result. It hosts
 * ModifyPersonalInfosFragment and, when that fragment reports a saved update, fetches the user
 * from the API, stores it in UserManager, returns RESULT_OK and closes. The new data travels
 * through UserManager, not the result intent, so the caller should reload from there when it sees
 * RESULT_OK.
 */
package com.gardenor.ccgsocle.activities.drawer;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bratadex.model.IApiResultUser;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.drawer.ModifyPersonalInfosFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;
import com.gardenor.local_sdk.api.classic.ApiObservable;

public class ModifyPersonalInfosActivity extends BaseToolbarActivity {

    public static final String EXTRA_DATA_KEY = "user";
    public static final int REQUEST_CODE = 456;

    public static void openMeForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ModifyPersonalInfosActivity.class), REQUEST_CODE);
    }

    @Override
    public Fragment getContentFragment() {
        // A fresh fragment is wired each time this hook runs; finish only runs inside next, so if
        // the fetch never delivers a value the screen stays open and no result is set.
        ModifyPersonalInfosFragment fragment = ModifyPersonalInfosFragment.getInstance();
        // Once saved, the account is read again and the caller gets it back.
        fragment.setOnUpdateUserListener(() -> ApiObservable.INSTANCE.getUser().subscribe(new BaseSubscriber<IApiResultUser>() {
            @Override
            public void next(IApiResultUser result) {
                UserManager.INSTANCE.setUser(result.getFeed().getUser());
                setResult(RESULT_OK);
                finish();
            }
        }));
        return fragment;
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams e = new EasyToolbarParams();
        e.title = getResources().getString(R.string.personal_infos);
        e.isCollapsing = false;
        return e;
    }
}
