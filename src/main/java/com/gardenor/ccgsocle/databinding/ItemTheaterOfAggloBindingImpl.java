/*
 * Binds a TheaterOfAggloVM to a LinearLayout row holding a check image and a locality text.
 * Setting the view model observes it in slot 0 and sets bit 0x1 of mDirtyFlags, invalidateAll sets
 * bit 0x2, and a whole-object change notice sets 0x1 again; each path requests a rebind.
 * executeBindings swaps the flags out under the lock, reads the checkmark visibility and subtitle,
 * and writes them to the views. On a full rebind it also attaches the row's click listener, whose
 * callback sends the clicked view to the view model's onClick.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.generated.callback.OnClickListener;

public class ItemTheaterOfAggloBindingImpl extends ItemTheaterOfAggloBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemTheaterOfAggloBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 mapped views arrive as 0 the row, 1 the locality text and 2 the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTheaterOfAggloBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            );
        this.check.setTag(null);
        this.localityName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Setting bit 0x2 here is what gets the click listener attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough, because that bit also passes the 0x3
                // value test.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is handled. A value of another type fails the cast with ClassCastException,
        // and a null one clears the view model.
        boolean variableSet = true;
            // 1 is the id of the viewModel variable
            if (1 == variableId) {
                setViewModel((com.gardenor.ccgsocle.mvvm.listing.selector.TheaterOfAggloVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.selector.TheaterOfAggloVM ViewModel) {
        // Observation moves to the new view model, or stops when it is null, before the field is
        // replaced.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.selector.TheaterOfAggloVM) object, fieldId);
        }
        return false;
    }
    /**
     * A notice with a specific property id returns false and triggers no rebind; only fieldId 0
     * does.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.selector.TheaterOfAggloVM ViewModel, int fieldId) {
        // 0 means that any property of the view model changed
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
        // Copying and clearing the flags in one locked step lets changes made during the bind
        // queue a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null view model leaves these defaults: visibility 0 (VISIBLE) on the check and null
        // text on the locality.
        int viewModelCheckmarkVisibility = 0;
        java.lang.String viewModelSubtitle = null;
        com.gardenor.ccgsocle.mvvm.listing.selector.TheaterOfAggloVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.checkmarkVisibility
                    viewModelCheckmarkVisibility = viewModel.getCheckmarkVisibility();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.check.setVisibility(viewModelCheckmarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localityName, viewModelSubtitle);
        }
        // Example: flags 0x2 from invalidateAll give a nonzero 0x2 & 0x3, so the values are
        // written, and a nonzero 0x2 & 0x2, so the listener is set too.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.selector.TheaterOfAggloVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy holds one view model for both the null check and the call; when it is
        // null the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
