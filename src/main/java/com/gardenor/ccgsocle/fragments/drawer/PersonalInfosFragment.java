/*
 * Shows the signed-in user's details through a data-bound layout, with a logout button and an edit
 * entry in the options menu. onCreate turns the options menu on. onCreateView inflates the
 * binding, makes logout clear the session in UserManager and close the host activity, then binds
 * the current user. The menu item opens the editing activity for a result, and onResume binds the
 * user again so the edits show once the fragment is back in view.
 */
package com.gardenor.ccgsocle.fragments.drawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bratadex.model.interfaces.IUser;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.drawer.ModifyPersonalInfosActivity;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.databinding.FragmentPersonalInfosBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.drawer.PersonalInfosFragmentVM;

/**
 * The signed-in user's infos, with the logout button; the menu opens their editing.
 */
public class PersonalInfosFragment extends BaseFragment {

    /**
     * Set in onCreateView and kept for onResume, which rebinds only once the binding exists.
     */
    private FragmentPersonalInfosBinding mBinding;

    public static PersonalInfosFragment getInstance() {
        return new PersonalInfosFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and the edit entry does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_infos, container, false);
        mBinding.logoutButton.setOnClickListener(v -> {
            UserManager.INSTANCE.logout();
            requireActivity().finish();
        });
        bindUser();
        return mBinding.getRoot();
    }

    private void bindUser() {
        // With no user in UserManager, the binding keeps whatever view model it had, or none on
        // the first inflate.
        IUser user = UserManager.INSTANCE.getUser();
        if (user != null) {
            mBinding.setViewModel(new PersonalInfosFragmentVM(user));
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.add(Menu.NONE, R.id.personal_infos, Menu.NONE, R.string.modify_infos);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.personal_infos) {
            // The edit item is consumed here; any other id goes to the default handling.
            ModifyPersonalInfosActivity.openMeForResult(requireActivity());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back from the editing screen, the infos are read again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBinding != null) {
            bindUser();
        }
    }
}
