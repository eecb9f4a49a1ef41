/*
 * Concrete binding for include_scan_fidelity, which sends clicks on the scan button to
 * ScanFidelityCardVM.onClickScan and tracks pending work in a dirty-flag bitmask. Setting a view
 * model, or a change that model reports, ORs in bit 0x1; invalidateAll resets the mask to 0x2.
 * executeBindings takes and clears the mask under the object's lock before touching any view. The
 * button's listener is attached only when bit 0x2 is set, which first happens on the rebind after
 * construction.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM;

public class IncludeScanFidelityBindingImpl extends IncludeScanFidelityBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The title has an id but no bound expression, so it gets its own slot, 2, in the array that
    // mapBindings fills; slot 0 is the root and slot 1 the button.
    sViewsWithIds.put(R.id.title_scan_your_fidelity_card, 2);
  }
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  public IncludeScanFidelityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of that array: root, button and title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeScanFidelityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, used for the view model.
    super(bindingComponent, root, 1
      , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[2]
      );
    this.buttonScanFidelityCard.setTag(null);
    this.linearLayout2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones mask, so the next executeBindings attaches the button
        // listener.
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
      setViewModel((ScanFidelityCardVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ScanFidelityCardVM ViewModel) {
    // Registers the new model in local slot 0 before storing it, so its later change notifications
    // reach onFieldChange.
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
        return onChangeViewModel((ScanFidelityCardVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ScanFidelityCardVM ViewModel, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other property id returns false and causes no
    // rebind.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 alone updates nothing here, because no view reads a value from the model.
    if ((dirtyFlags & 0x2L) != 0) {
      this.buttonScanFidelityCard.setOnClickListener(mCallback6);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    ScanFidelityCardVM viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The model is read at click time, so a click after setViewModel reaches the new model even
    // while bindings are still pending. With a null model the click is dropped.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onClickScan();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
