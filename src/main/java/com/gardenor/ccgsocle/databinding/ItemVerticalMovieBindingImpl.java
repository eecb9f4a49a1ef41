/*
 * Concrete binding for the vertical movie item. It maps the layout's four views, watches the
 * VerticalMovieVM for change notifications, pushes its poster URL, title, subtitle and subtitle
 * visibility into the views, and routes clicks on the root layout back to the view model. State
 * lives in mDirtyFlags: bit 0x1 marks a changed view model, and bit 0x2 marks a full refresh that
 * also installs the click listener. setViewModel, onChangeViewModel and invalidateAll set bits
 * under the object lock and request a rebind; executeBindings later takes and clears the flags
 * together, then updates only what those bits cover.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback listener so that the click wrapper built in the constructor with source
 * id 1 calls back into _internalCallbackOnClick.
 */
public class ItemVerticalMovieBindingImpl extends ItemVerticalMovieBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final com.gardenor.util.view.ForegroundLinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public ItemVerticalMovieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 4 views; the array holds the root layout at 0, the poster at
        // 1, the title at 2 and the subtitle at 3, and the private constructor casts them by
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVerticalMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which setViewModel fills with the
        // view model as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            );
        this.mboundView0 = (com.gardenor.util.view.ForegroundLinearLayout) bindings[0];
        // Tags on the bound views are cleared, and setRootTag then lets the runtime look this
        // binding up from the root view.
        this.mboundView0.setTag(null);
        this.moviePoster.setTag(null);
        this.movieSubtitle.setTag(null);
        this.movieTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit before any view model exists. The first executeBindings
        // therefore installs the click listener and writes null text, a null poster URL and
        // subtitle visibility 0 (VISIBLE).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed. Bit 0x2 alone still passes the 0x3
                // mask in executeBindings, so every view is rewritten along with the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; reading under the lock makes writes from
            // other threads visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and forwarded to setViewModel; any other id returns false
        // so the caller can tell the variable was not taken.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM ViewModel) {
        // Registers the view model as local field 0, so its change notifications arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property id 1 changed, then requests a rebind so
        // that bit 0x1 is applied.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty and reports a change; other field ids return
        // false and leave the views untouched.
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
            // Copying the flags and zeroing them under the lock means a change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPosterUrl = null;
        int viewModelSubtitleVisibility = 0;
        java.lang.String viewModelTitle = null;
        android.text.Spanned viewModelGetSubtitleGetRoot = null;
        com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM viewModel = mViewModel;

        // Mask 0x3 covers both bits, so a new view model (0x1) or a full refresh (0x2) rereads all
        // four values. With a null view model the locals stay null and 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSubtitle(getRoot().getContext())
                    viewModelGetSubtitleGetRoot = viewModel.getSubtitle(getRoot().getContext());
                    // read viewModel.posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitleVisibility
                    viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is set only on a full refresh because it is one object for the life of
            // the binding and does not depend on the view model.
            this.mboundView0.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.movieSubtitle, viewModelGetSubtitleGetRoot);
            this.movieSubtitle.setVisibility(viewModelSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes both the clicked view and the poster image to the view model; when no view
            // model is set, the click is dropped.
            viewModel.onClick(callbackArg_0, moviePoster);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
