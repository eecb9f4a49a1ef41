/*
 * Binds an order card to a CurrentOrderVM. When dirty bit 0x1 (view model changed) or bit 0x2
 * (full rebind) is set, executeBindings reads twelve values from the view model and writes them to
 * the views. These values are texts, visibilities, a sticker colour, a poster URL and the checkbox
 * state. Four OnClickListener objects, with source ids 1 to 4, route clicks on the sync button,
 * checkbox, share button and electronic pass button into _internalCallbackOnClick. That method
 * forwards each click to the view model held at click time. A separator layout included in the
 * card is bound as its own ViewSeparatorBinding.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM;

public class ItemCurrentOrderBindingImpl extends ItemCurrentOrderBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Inner LinearLayout at bindings[1]; it is only looked up and untagged, and no values are
     * bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Nullable because bindings[13] may be absent, in which case no separator binding is created.
     */
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewSeparatorBinding mboundView11;

    // automatic OnClickListeners for this layout
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;

    public ItemCurrentOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen views are mapped; index 0 is the CardView root, 1 the inner layout and 13 the
        // included separator root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCurrentOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[9]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[11]
            , (com.gardenor.util.view.font.FontTextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[10]
            , (android.widget.ImageButton) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[12]
            );
        this.checkbox.setTag(null);
        this.date.setTag(null);
        this.electronicPassButton.setTag(null);
        this.hour.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Binds the included separator only when its view was found; otherwise the field stays
        // null.
        this.mboundView11 = bindings[13] != null ? com.gardenor.ccgsocle.databinding.ViewSeparatorBinding.bind((android.view.View) bindings[13]) : null;
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        this.numberOfPlaces.setTag(null);
        this.shareButton.setTag(null);
        this.synchButton.setTag(null);
        this.theater.setTag(null);
        this.timeRemainingSticker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2; values are still reapplied because
                // executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only variable id 1 is handled; other ids return false.
            setViewModel((CurrentOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CurrentOrderVM ViewModel) {
        // Slot 0 now listens to the new view model, so its whole-object notifications mark the
        // card dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM ViewModel, int fieldId) {
        // Only field id 0 triggers a rebind; per-property notifications are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and cleared under the lock so changes made during binding are
            // not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStickerColorRootContext = 0;
        java.lang.String viewModelHour = null;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelDate = null;
        int viewModelTheaterNameVisibility = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelStickerTextRootContext = null;
        java.lang.String viewModelSeatsCountAndVersionRootContext = null;
        int viewModelCancelledVisibility = 0;
        java.lang.String viewModelTheaterName = null;
        int viewModelSynchButtonVisibility = 0;
        boolean viewModelIsAlarmedAlreadySetMoviePoster = false;
        com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every string stays null, every int stays 0 and the
                // checkbox flag stays false; visibility 0 means VISIBLE, and colour 0 becomes a
                // fully transparent background.
                if (viewModel != null) {
                    // read viewModel.getHour()
                    viewModelHour = viewModel.getHour();
                    // read viewModel.getPosterUrl()
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.getStickerColor(getRoot().getContext())
                    viewModelStickerColorRootContext = viewModel.getStickerColor(getRoot().getContext());
                    // read viewModel.getDate()
                    viewModelDate = viewModel.getDate();
                    // read viewModel.getTheaterNameVisibility()
                    viewModelTheaterNameVisibility = viewModel.getTheaterNameVisibility();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getStickerText(getRoot().getContext())
                    viewModelStickerTextRootContext = viewModel.getStickerText(getRoot().getContext());
                    // read viewModel.getSeatsCountAndVersion(getRoot().getContext())
                    viewModelSeatsCountAndVersionRootContext = viewModel.getSeatsCountAndVersion(getRoot().getContext());
                    // read viewModel.cancelledVisibility()
                    viewModelCancelledVisibility = viewModel.cancelledVisibility();
                    // read viewModel.getTheaterName()
                    viewModelTheaterName = viewModel.getTheaterName();
                    // read viewModel.getSynchButtonVisibility()
                    viewModelSynchButtonVisibility = viewModel.getSynchButtonVisibility();
                    // read viewModel.isAlarmedAlreadySet(moviePoster)
                    viewModelIsAlarmedAlreadySetMoviePoster = viewModel.isAlarmedAlreadySet(moviePoster);
                }
        }
        // Listeners are attached only on full rebinds, since the same four callback objects serve
        // every view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.checkbox.setOnClickListener(mCallback46);
            this.electronicPassButton.setOnClickListener(mCallback48);
            this.shareButton.setOnClickListener(mCallback47);
            this.synchButton.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checkbox state comes from isAlarmedAlreadySet, which is passed the poster view;
            // clicks go to onCheckboxClicked, and the stored state is only re-read on the next
            // rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelIsAlarmedAlreadySetMoviePoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            // cancelledVisibility drives both the electronic pass button and the share button, so
            // they always show or hide together.
            this.electronicPassButton.setVisibility(viewModelCancelledVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hour, viewModelHour);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfPlaces, viewModelSeatsCountAndVersionRootContext);
            this.shareButton.setVisibility(viewModelCancelledVisibility);
            this.synchButton.setVisibility(viewModelSynchButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelTheaterName);
            this.theater.setVisibility(viewModelTheaterNameVisibility);
            // The sticker colour int is wrapped in a ColorDrawable and set as the background; the
            // sticker text is set next from a separate getter.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timeRemainingSticker, Converters.convertColorToDrawable(viewModelStickerColorRootContext));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRemainingSticker, viewModelStickerTextRootContext);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CurrentOrderVM viewModel = mViewModel;
        // moviePoster
        ImageView moviePoster = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The switch uses the local viewModel copy, so each case checks and calls the same object;
        // a click with no view model is ignored.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShareButtonClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSynchButtonClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onElectronicPassButtonClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The checkbox handler also receives the poster view, the same view
                    // executeBindings passes to isAlarmedAlreadySet.
                    moviePoster = this.moviePoster;

                    viewModel.onCheckboxClicked(callbackArg_0, moviePoster);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // 0x1L: viewModel changed, 0x2L: full rebind
}
