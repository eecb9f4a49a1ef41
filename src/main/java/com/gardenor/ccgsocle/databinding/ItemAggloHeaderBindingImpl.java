/*
 * Concrete binding for item_agglo_header. It pushes title, subtitle, dropdown drawable, left
 * margin and a visibility from an AggloHeaderVM into the row's views, and sends clicks on the root
 * to the model's onClick. setViewModel, or a change the registered model reports, sets dirty bit
 * 0x1; invalidateAll sets bit 0x2. executeBindings swaps the mask for zero under the lock and
 * re-reads every model value when either bit is set. It attaches the root's click listener only on
 * 0x2.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.mvvm.listing.selector.AggloHeaderVM;
import com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM;

public class ItemAggloHeaderBindingImpl extends ItemAggloHeaderBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback44;

  public ItemAggloHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: 0 the root, 1 the inner LinearLayout that gets the margin, 2 the city name, 3 the
    // locality name, 4 the dropdown, 5 the layout whose visibility is bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemAggloHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, used for the view model.
    super(bindingComponent, root, 1
      , (com.gardenor.util.view.font.FontTextView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (com.gardenor.util.view.font.FontTextView) bindings[3]
      , (android.widget.LinearLayout) bindings[5]
      );
    this.cityName.setTag(null);
    this.dropdown.setTag(null);
    this.localityName.setTag(null);
    // The root and the inner LinearLayout have no public field, so they are kept here for
    // executeBindings and the click listener.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.theaterOfAggloId.setTag(null);
    setRootTag(root);
    // listeners
    mCallback44 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones mask. 0x2 passes both the 0x3 and 0x2 tests, so the next
        // executeBindings refreshes every value and attaches the listener.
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
      setViewModel((AggloHeaderVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AggloHeaderVM ViewModel) {
    // Registers the model in local slot 0 before storing it, so a later change it reports reaches
    // onFieldChange.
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
        return onChangeViewModel((AggloHeaderVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AggloHeaderVM ViewModel, int fieldId) {
    // Only fieldId 0 dirties the binding; any other property id returns false and causes no
    // rebind. Every bound value therefore refreshes together or not at all.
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
    // These defaults stay when the model is null: null texts and drawable, margin 0 and visibility
    // 0, which is View.VISIBLE. Clearing the model therefore empties the row but leaves
    // theaterOfAggloId shown.
    java.lang.String viewModelSubtitle = null;
    int viewModelMarginLeft = 0;
    int viewModelTheaterOfAgglomerationVisibility = 0;
    android.graphics.drawable.Drawable viewModelArrowDirection = null;
    com.gardenor.ccgsocle.mvvm.listing.selector.AggloHeaderVM viewModel = mViewModel;
    java.lang.String viewModelTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.marginLeft
                    viewModelMarginLeft = viewModel.getMarginLeft(getRoot().getContext());
                    // read viewModel.theaterOfAgglomerationVisibility
                    viewModelTheaterOfAgglomerationVisibility = viewModel.getTheaterOfAgglomerationVisibility();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.arrowDirection
                    viewModelArrowDirection = viewModel.getArrowDirection(getRoot().getContext());
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, viewModelTitle);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dropdown, viewModelArrowDirection);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localityName, viewModelSubtitle);
      // Applied to the inner LinearLayout through BaseLocalityVM's static setter; with a null
      // model the margin becomes 0.
      BaseLocalityVM.setMarginLeft(this.mboundView1, viewModelMarginLeft);
      this.theaterOfAggloId.setVisibility(viewModelTheaterOfAgglomerationVisibility);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Set only after a full invalidate; the listener object never changes, so a model change
      // needs no new listener.
      this.mboundView0.setOnClickListener(mCallback44);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    BaseLocalityVM viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onClick(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
