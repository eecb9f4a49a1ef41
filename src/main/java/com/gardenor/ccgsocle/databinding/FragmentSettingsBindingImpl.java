/*
 * Binds the settings screen layout to a SettingsVM. The constructor pulls the layout's views into
 * fields, and executeBindings copies view-model values into them according to two dirty bits: 0x1
 * is raised by setViewModel or by a whole-object change from the observed view model, and 0x2 by
 * invalidateAll. User actions run the other way. Three callback objects, built with ids 1 to 3,
 * call back into this instance, which forwards each event to the current view model when one is
 * set and otherwise drops it.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

/**
 * Implements both Listener interfaces so the shared OnCheckedChangeListener and OnClickListener
 * callback classes can route each event back here by source id, into
 * _internalCallbackOnCheckedChanged or _internalCallbackOnClick.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.gardenor.ccgsocle.generated.callback.OnCheckedChangeListener.Listener, com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are registered as includes, so the separator in slot 9 is mapped as a plain view
     * and given its own binding in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 14 are the views located by id alone; mapBindings fills the other slots of
        // the 15-slot array from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_alert_special_events, 10);
        sViewsWithIds.put(R.id.rights, 11);
        sViewsWithIds.put(R.id.address, 12);
        sViewsWithIds.put(R.id.design, 13);
        sViewsWithIds.put(R.id.settings_logo_ac, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView3;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView4;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewSeparatorBinding mboundView61;
    /**
     * Each callback object is created once in the constructor and attached during the static pass.
     * The id it was built with selects the branch in the callback methods: mCallback9 uses 1,
     * mCallback10 uses 2 and mCallback11 uses 3.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback10;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentSettingsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must exceed every slot index used; the highest here is 14, so 15 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the view model is observed, as local
        // field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[12]
            , (com.gardenor.util.view.font.FontTextView) bindings[13]
            , (com.gardenor.util.view.font.FontTextView) bindings[8]
            , (com.gardenor.util.view.font.FontTextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.gardenor.ccgsocle.views.settings.NotificationSwitchView) bindings[2]
            , (com.gardenor.ccgsocle.views.settings.NotificationSwitchView) bindings[10]
            , (com.gardenor.ccgsocle.views.settings.NotificationSwitchView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags on the mapped views now that they are held in fields; setRootTag then
        // links the root back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.gardenor.util.view.font.FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.gardenor.util.view.font.FontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.gardenor.util.view.font.FontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Slot 9 may be empty. When it is filled, the separator view gets its own
        // ViewSeparatorBinding; otherwise the field stays null, which is why it is @Nullable.
        this.mboundView61 = (bindings[9] != null) ? com.gardenor.ccgsocle.databinding.ViewSeparatorBinding.bind((View) bindings[9]) : null;
        this.name.setTag(null);
        this.switchAlertMovieOut.setTag(null);
        this.switchBeginingOfShowtime.setTag(null);
        this.version.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.gardenor.ccgsocle.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback11 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.gardenor.ccgsocle.generated.callback.OnCheckedChangeListener(this, 1);
        // The listeners must exist before invalidateAll, because the first pass attaches them to
        // the switches and the install-id text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x2 alone is enough: executeBindings tests
                // view-model work against mask 0x3, so a 0x2 pass rereads the view model as well
                // as redoing the static setup.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts. Any other id returns false, so the
        // caller knows it was not applied; a value that is not a SettingsVM fails the cast.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM ViewModel) {
        // Observes the new view model as local field 0, in place of any earlier one, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raises only the view-model bit, so the next pass refreshes texts, switches and
            // visibility but neither reattaches listeners nor reloads icons.
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 1 on this binding to its own observers, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole object, marks the view model dirty. A notification
     * naming a specific property returns false and refreshes nothing.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change raised while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null: texts become null, both switches are
        // unchecked, and visibility is 0, which is View.VISIBLE, so the technical rows still show.
        java.lang.String viewModelGetBatchInstallId = null;
        java.lang.String viewModelGetVersionText = null;
        boolean viewModelIsAlertMovieOutActivated = false;
        int viewModelTechnicalInformationVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM viewModel = mViewModel;
        java.lang.String viewModelGetAppNameText = null;
        boolean viewModelIsAlertBeginningShowtimeActivated = false;

        // Example: after setViewModel the flags are 0x1, and after invalidateAll they are 0x2.
        // Both 0x1 & 0x3 and 0x2 & 0x3 are nonzero, so either way each getter is called once in
        // this pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getBatchInstallId()
                    viewModelGetBatchInstallId = viewModel.getBatchInstallId();
                    // read viewModel.getVersionText(getRoot().getContext())
                    viewModelGetVersionText = viewModel.getVersionText(getRoot().getContext());
                    // read viewModel.isAlertMovieOutActivated(getRoot().getContext())
                    viewModelIsAlertMovieOutActivated = viewModel.isAlertMovieOutActivated(getRoot().getContext());
                    // read viewModel.technicalInformationVisibility()
                    viewModelTechnicalInformationVisibility = viewModel.technicalInformationVisibility();
                    // read viewModel.getAppNameText(getRoot().getContext())
                    viewModelGetAppNameText = viewModel.getAppNameText(getRoot().getContext());
                    // read viewModel.isAlertBeginningShowtimeActivated(getRoot().getContext())
                    viewModelIsAlertBeginningShowtimeActivated = viewModel.isAlertBeginningShowtimeActivated(getRoot().getContext());
                }
        }
        // The same mask guards the writes, so views are only touched when the values above were
        // just computed. The three technical-information views share one visibility value.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView3.setVisibility(viewModelTechnicalInformationVisibility);
            this.mboundView4.setVisibility(viewModelTechnicalInformationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGetBatchInstallId);
            this.mboundView5.setVisibility(viewModelTechnicalInformationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelGetAppNameText);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setIsChecked(this.switchAlertMovieOut, viewModelIsAlertMovieOutActivated);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setIsChecked(this.switchBeginingOfShowtime, viewModelIsAlertBeginningShowtimeActivated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, viewModelGetVersionText);
        }
        // Runs only on a 0x2 pass, meaning the first one and any after invalidateAll. It wires
        // mCallback11 to the batch-install-id text and gives each switch its icon, label and
        // change listener, none of which depend on the view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView5.setOnClickListener(mCallback11);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setIcon(this.switchAlertMovieOut, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.switchAlertMovieOut.getContext(), R.drawable.ic_info_notification));
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setText(this.switchAlertMovieOut, this.switchAlertMovieOut.getResources().getString(R.string.alert_movie_out));
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setOnCheckChangedListener(this.switchAlertMovieOut, mCallback10);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setIcon(this.switchBeginingOfShowtime, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.switchBeginingOfShowtime.getContext(), R.drawable.ic_info_alert));
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setText(this.switchBeginingOfShowtime, this.switchBeginingOfShowtime.getResources().getString(R.string.alert_begining_of_showtime));
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setOnCheckChangedListener(this.switchBeginingOfShowtime, mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is the id the listener object was built with. Id 1 comes from mCallback9 on
        // switchBeginingOfShowtime and goes to onShowtimeCheckChange; id 2 comes from mCallback10
        // on switchAlertMovieOut and goes to onMovieReleaseCheckChange. The button and its new
        // checked state are passed through unchanged.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the toggle is dropped, although the switch itself
                // already shows its new state.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onShowtimeCheckChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The same null rule applies to switchAlertMovieOut: a toggle made before a view
                // model is set reaches nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMovieReleaseCheckChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mCallback11, id 3, is the only click listener here, so sourceId is not checked. The
        // clicked view is handed to onClickBatchInstallId, and the click is ignored while no view
        // model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickBatchInstallId(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): static bindings
    flag mapping end*/
}
