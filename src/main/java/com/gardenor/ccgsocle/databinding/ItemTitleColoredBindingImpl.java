/*
 * Shows the text of the current TitleVM in the colored title view. setViewModel and the model's
 * field-0 notifications set bit 0x1, invalidateAll sets 0x2, and each requests a rebind. When
 * executeBindings runs with either bit set, it reads getText and writes the result to the title,
 * writing null if there is no model.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.listing.tocome.TitleVM;

public class ItemTitleColoredBindingImpl extends ItemTitleColoredBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemTitleColoredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One view is mapped, at index 0: the title text view itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemTitleColoredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, slot 0, holds the model.
    super(bindingComponent, root, 1
        , (com.gardenor.util.view.font.FontTextView) bindings[0]
        );
    this.title.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 in place of the all-ones starting value, so the first pass runs even with no
    // model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flags change only under this object's lock, matching the snapshot-and-clear in
        // executeBindings.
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
    // Only variable id 1 is handled; any other id returns false.
    if (1 == variableId) {
      setViewModel((TitleVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TitleVM ViewModel) {
    // Switches the slot 0 observation to the new model and drops the previous one.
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
        return onChangeViewModel((TitleVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(TitleVM ViewModel, int fieldId) {
    // Only field id 0 dirties the binding; any other id returns false and schedules nothing.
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
      // Clearing in the same locked step as reading means a change arriving mid-pass marks the
      // binding dirty again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelText = null;
    com.gardenor.ccgsocle.mvvm.listing.tocome.TitleVM viewModel = mViewModel;

    // For example, after invalidateAll the flags are 0x2 and 0x2 & 0x3 is nonzero, so the title is
    // refreshed even when the model is null, in which case it shows null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.text
          viewModelText = viewModel.getText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
