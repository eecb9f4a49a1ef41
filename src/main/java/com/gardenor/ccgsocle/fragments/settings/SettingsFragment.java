/*
 * Builds the settings screen from a binding and a SettingsVM made with the current context. The
 * theater events switch is the one part filled in code. Its text and icon come from resources, and
 * its checked state comes from UserPreferences. Its toggles go to the listener the view model
 * exposes.
 */
package com.gardenor.ccgsocle.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.databinding.FragmentSettingsBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM;

/**
 * The notification settings (showtime reminders, movie releases, theater events) and the app's
 * infos.
 */
public class SettingsFragment extends BaseFragment {

    public static SettingsFragment getInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater, container, false);
        // Created anew with each view rather than kept as a lifecycle view model, so each new view
        // reads the settings afresh.
        SettingsVM viewModel = new SettingsVM(requireContext());
        binding.setViewModel(viewModel);

        // The theater events switch is set here rather than bound.
        binding.switchAlertSpecialEvents.setText(getString(R.string.alert_special_events));
        binding.switchAlertSpecialEvents.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_alert));
        // The initial state is the saved preference, read each time the view is created.
        binding.switchAlertSpecialEvents.setChecked(UserPreferences.INSTANCE.isAlertSpecialEvents(requireContext()));
        // The listener comes from the view model, which holds the handling for this switch.
        binding.switchAlertSpecialEvents.setOnCheckChangeListener(viewModel.getMOnCheckChangeListenerEvent());
        return binding.getRoot();
    }
}
