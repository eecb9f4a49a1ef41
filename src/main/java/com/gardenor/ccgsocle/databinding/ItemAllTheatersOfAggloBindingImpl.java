/*
 * Concrete binding for item_all_theaters_of_agglo. It shows or hides the check mark and sets the
 * city label from an AllTheatersOfAggloVM, and forwards clicks on the root FrameLayout to the
 * model's onClick. A bitmask records pending work: 0x1 from setViewModel or a change the model
 * reports, 0x2 from invalidateAll. executeBindings takes and clears the mask under the object's
 * lock and re-reads the model on either bit. It attaches the click listener only on 0x2.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.mvvm.listing.selector.AllTheatersOfAggloVM;

public class ItemAllTheatersOfAggloBindingImpl extends ItemAllTheatersOfAggloBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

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
  private final android.widget.FrameLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback16;

  public ItemAllTheatersOfAggloBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: 0 the root FrameLayout, 1 the city label, 2 the check image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemAllTheatersOfAggloBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two public views are handed up; the root has no public field, so it is kept privately
    // below.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[2]
      , (com.gardenor.util.view.font.FontTextView) bindings[1]
      );
    this.check.setTag(null);
    this.cityName.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback16 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value; 0x2 makes the next executeBindings both read the
        // model and attach the listener.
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
    // Id 1 is the only variable this binding accepts; any other id returns false and changes
    // nothing.
    if (1 == variableId) {
      setViewModel((AllTheatersOfAggloVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AllTheatersOfAggloVM ViewModel) {
    // Registers the model in local slot 0 so its own change notifications come back through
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
        return onChangeViewModel((AllTheatersOfAggloVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AllTheatersOfAggloVM ViewModel, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other id returns false and causes no rebind.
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
    // Defaults for a null model are visibility 0, which is View.VISIBLE, and a null title.
    // Clearing the model therefore blanks the label while the check mark stays shown.
    int viewModelCheckmarkVisibility = 0;
    java.lang.String viewModelTitle = null;
    com.gardenor.ccgsocle.mvvm.listing.selector.AllTheatersOfAggloVM viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkmarkVisibility
                    viewModelCheckmarkVisibility = viewModel.getCheckmarkVisibility();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle(getRoot().getContext());
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.check.setVisibility(viewModelCheckmarkVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, viewModelTitle);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Attached only after a full invalidate; the listener object itself never changes.
      this.mboundView0.setOnClickListener(mCallback16);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    AllTheatersOfAggloVM viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Reads the current model at click time; with none set, the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onClick(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
