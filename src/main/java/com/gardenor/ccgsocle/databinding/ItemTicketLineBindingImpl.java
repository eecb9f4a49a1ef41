/*
 * Keeps the price text, the label text and the label's content description of a ticket line in
 * step with its TicketLineVM. setViewModel and change notifications from the model set bit 0x1 of
 * mDirtyFlags, invalidateAll sets 0x2, and each then requests a rebind. executeBindings later
 * takes and clears the flags under the lock and, if either bit was set, copies the model's three
 * values into the views; with no model it writes null to all three.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM;

public class ItemTicketLineBindingImpl extends ItemTicketLineBinding  {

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
  private final android.widget.RelativeLayout mboundView0;

  public ItemTicketLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 3 views in layout order: index 0 is the RelativeLayout root, 1 is price
    // and 2 is priceTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTicketLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot is reserved, slot 0, which setViewModel uses for the model.
    super(bindingComponent, root, 1
        , (com.gardenor.util.view.font.FontTextView) bindings[1]
        , (com.gardenor.util.view.font.FontTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.price.setTag(null);
    this.priceTitle.setTag(null);
    // Records this binding on the root view so that bind can later find it from that view.
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first pass fills the
    // views even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are read and written under this object's lock, so a bit set while executeBindings
    // is taking its snapshot is not lost.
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
    // Only variable id 1 is recognised; any other id leaves the binding untouched and returns
    // false.
    if (1 == variableId) {
      setViewModel((TicketLineVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TicketLineVM ViewModel) {
    // Moves the slot 0 observation from the old model to the new one, so later notifications from
    // the new model reach onFieldChange.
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
        return onChangeViewModel((TicketLineVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(TicketLineVM ViewModel, int fieldId) {
    // Only field id 0 marks the binding dirty; a notification for any other property id returns
    // false and triggers no refresh.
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
    // Snapshot, then clear under the lock; a change flagged after this point sets a bit again and
    // leads to another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLinePrice = null;
    java.lang.String viewModelLineLabel = null;
    java.lang.String viewModelContentDescription = null;
    com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM viewModel = mViewModel;

    // Worked case: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
    // three values are read and written. The same holds for 0x2 after invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.linePrice
          viewModelLinePrice = viewModel.getLinePrice();
          // read viewModel.lineLabel
          viewModelLineLabel = viewModel.getLineLabel();
          // read viewModel.contentDescription
          viewModelContentDescription = viewModel.getContentDescription();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelLinePrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTitle, viewModelLineLabel);
      if(getBuildSdkInt() >= 4) {
        this.priceTitle.setContentDescription(viewModelContentDescription);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
