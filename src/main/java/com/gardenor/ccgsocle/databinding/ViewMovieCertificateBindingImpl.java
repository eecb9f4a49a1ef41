/*
 * Maps the certificate layout's root ConstraintLayout, ban image and warning title into fields,
 * watches the assigned MovieCertificateVM, and copies its text, image and visibility values onto
 * those views. setViewModel, a change notification or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, reads the view model
 * getters once and pushes all four values to the views. The constructor ends with invalidateAll,
 * so a first pass runs even before any view model is set.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gardenor.ccgsocle.mvvm.base.BindingAdapters;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Classe générée par le DataBinding en fonction du layout et de ses variables.
 */
@SuppressWarnings("unused")
public class ViewMovieCertificateBindingImpl extends ViewMovieCertificateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewMovieCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 3 slots, read by the private constructor as 0
        // root layout, 1 ban image and 2 warning title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMovieCertificateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (FontTextView) bindings[2]
            );
        this.imageBan.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.warningTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assigning it replaces any view model bit, which is
                // harmless because 0x2 alone already passes the 0x3 test in executeBindings.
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
        // Only id 1 is accepted; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (1 == variableId) {
            setViewModel((MovieCertificateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MovieCertificateVM ViewModel) {
        // Slot 0 observes the view model; registering a new object drops the listener on the
        // previous one, so only the current object reaches onFieldChange.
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
                return onChangeViewModel((MovieCertificateVM) object, fieldId);
        }
        return false;
        }
    /**
     * Only fieldId 0 marks the view model dirty and returns true; any other property id returns
     * false and leaves the views untouched.
     */
    private boolean onChangeViewModel(MovieCertificateVM ViewModel, int fieldId) {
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
        // The flags are copied and reset under the lock, so a change arriving while views update
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelGetVisibilityBan = null;
        String viewModelGetBanImg = null;
        int viewModelGetVisibility = 0;
        MovieCertificateVM viewModel = mViewModel;
        int viewModelGetVisibilityBanGetValue = 0;
        String viewModelGetText = null;

        // Either the view model bit or the full-refresh bit reloads every value, e.g. after
        // setViewModel the flags are 0x1 and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value keeps its default, text and image null and
                // both visibilities 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelGetText = viewModel.getText();
                    // read viewModel.banImg
                    viewModelGetBanImg = viewModel.getBanImg();
                    // read viewModel.visibilityBan
                    viewModelGetVisibilityBan = viewModel.getVisibilityBan();
                    // read viewModel.visibility
                    viewModelGetVisibility = viewModel.getVisibility();
                }


                // read ViewModelGetVisibilityBan.getValue()
                viewModelGetVisibilityBanGetValue = ViewDataBinding.safeUnbox(viewModelGetVisibilityBan);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turned a null visibilityBan into 0, so the ban image stays visible when
            // that getter returns null.
            this.imageBan.setVisibility(viewModelGetVisibilityBanGetValue);
            BindingAdapters.setPoster(this.imageBan, viewModelGetBanImg);
            TextViewBindingAdapter.setText(this.warningTitle, viewModelGetText);
            this.warningTitle.setVisibility(viewModelGetVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
