/*
 * Keeps the TicketLayout root's poster URL in step with the view model's moviePoster, and sends
 * back button clicks to the model's onBackPressed. Two dirty bits drive the work: 0x1 is set when
 * the model is replaced or reports a change, and 0x2 is set by invalidateAll. executeBindings
 * takes a snapshot of the bits under the lock, clears them, and then reapplies only what those
 * bits cover. The click listener is one object created in the constructor and routed through
 * _internalCallbackOnClick.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.BR;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.generated.callback.OnClickListener;

public class FragmentOrderVersoDetailsStubBindingImpl extends FragmentOrderVersoDetailsStubBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ticket_content is the only view looked up by id, into slot 2; the other two slots are
        // filled from the layout's binding tags.
        sViewsWithIds.put(R.id.ticket_content, 2);
    }
    // views
    @NonNull
    private final com.gardenor.ccgsocle.views.ticket.TicketLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    public FragmentOrderVersoDetailsStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots match the indexes read below: 0 is the root TicketLayout, 1 is the back
        // button and 2 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOrderVersoDetailsStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered as id 0 in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (com.gardenor.ccgsocle.views.ticket.TicketLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // executeBindings reads the poster and attaches the click listener.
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
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observation from any previous model to this one, so later change
     * notices arrive at onFieldChange with local id 0; passing null just drops the old
     * registration.
     */
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM ViewModel) {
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-object notices (BR._all) mark the poster dirty; a notice for a single
            // property id returns false and causes no rebind.
            case BR._all: {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMoviePoster = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM viewModel = mViewModel;

        // Example: after setViewModel only 0x1 is set. Then 0x1 & 0x3 is nonzero, so the poster is
        // re-read, while the 0x2 test below fails and the listener stays as it was. A null model
        // leaves the poster null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.moviePoster
                    viewModelMoviePoster = viewModel.getMoviePoster();
                }
        }
        // Only invalidateAll sets 0x2, so the listener is attached on full invalidation and not on
        // every model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit and passes null when no model is bound.
            com.gardenor.ccgsocle.views.ticket.TicketLayout.setPosterUrl(this.mboundView0, viewModelMoviePoster);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model bound, the click is ignored; sourceId is not read because this binding
        // creates only the one callback, with id 1.
        if (viewModelJavaLangObjectNull) {



            viewModel.onBackPressed(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
