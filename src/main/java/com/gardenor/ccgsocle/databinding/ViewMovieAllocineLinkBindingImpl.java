/*
 * Binds a MovieACLinkVM to the movie link layout. executeBindings sets sourceAllocine's text from
 * the model's getText. Clicks on the root ForegroundLinearLayout go through a callback
 * OnClickListener to _internalCallbackOnClick, which calls the model's onClick. Dirty bits in
 * mDirtyFlags, guarded by synchronized(this), record what changed between setViewModel,
 * onChangeViewModel and executeBindings. The click listener depends on no variable, so it is
 * attached only on a full rebind, while the text follows every model change.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.BR;
import com.gardenor.ccgsocle.R;

public class ViewMovieAllocineLinkBindingImpl extends ViewMovieAllocineLinkBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // moreInfosButtons has an id but no expression, so it is located by id and stored at index
        // 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_infos_buttons, 2);
    }
    @NonNull
    private final com.gardenor.util.view.ForegroundLinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback24;

    public ViewMovieAllocineLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root at 0, sourceAllocine at 1 and moreInfosButtons at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMovieAllocineLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            );
        this.mboundView0 = (com.gardenor.util.view.ForegroundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sourceAllocine.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId on each click; the listener is created once and
        // reused across rebinds.
        mCallback24 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM ViewModel) {
        // Rewires change observation to the new model under local id 0, dropping the old one.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM ViewModel, int fieldId) {
        // Only whole-object notifications rebind; a change to one property id is ignored.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned viewModelText = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM viewModel = mViewModel;

        // viewModel is read into a local once; a null model leaves viewModelText null, so the text
        // is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getText(getRoot().getContext())
                    viewModelText = viewModel.getText(getRoot().getContext());
                }
        }
        // 0x2 is set only by invalidateAll, so setting a new model (0x1) re-reads the text without
        // re-attaching the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceAllocine, viewModelText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so the click goes to whichever model is current; with
        // none set, the click does nothing.
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The context comes from the root view, the same source getText uses.
            viewModel.onClick(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
