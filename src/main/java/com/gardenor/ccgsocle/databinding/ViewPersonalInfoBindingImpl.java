/*
 * Connects a PersonalInfoVM to the personal info row: hint text and hint visibility, icon drawable
 * and value text. A long dirty mask records pending work, where 0x1 means the model was replaced
 * or reported a change and 0x2 means a full refresh. setViewModel and onFieldChange set bits and
 * request a rebind. executeBindings later snapshots and clears the mask under the lock, reads each
 * model getter once and writes the results into the views. The model is observed as local field
 * slot 0, so a change it reports with field id 0 marks the whole row dirty.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM;

public class ViewPersonalInfoBindingImpl extends ViewPersonalInfoBinding  {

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
  private final LinearLayout mboundView0;

  public ViewPersonalInfoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects 4 bound views into an array. The private constructor reads index 0 as the root
    // LinearLayout, 1 as the icon, 2 as the value and 3 as the hint.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields: only the view model, in slot 0.
    super(bindingComponent, root, 1
        , (com.gardenor.util.view.font.FontTextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.gardenor.util.view.font.FontTextView) bindings[2]
        );
    // Clears the tag on each bound view once it has been mapped.
    this.hint.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.value.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit, so the first pass writes every view even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so a pending 0x1 bit is replaced by 0x2. Both bits fall
        // inside the 0x3 mask in executeBindings, so the refresh is the same either way.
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
    // Only variable id 1 is accepted. Any other id returns false and changes nothing.
    if (1 == variableId) {
      setViewModel((PersonalInfoVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PersonalInfoVM ViewModel) {
    // Registers the new model in observed slot 0, so its change notifications reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding that its property 1, the view model, changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PersonalInfoVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(PersonalInfoVM ViewModel, int fieldId) {
    // Only field id 0 dirties the row. A change reported with any other id returns false and
    // triggers no refresh.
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
      // The copy and the clear happen together under the lock, so a bit set after this point waits
      // for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PersonalInfoVM viewModel = mViewModel;
    java.lang.String viewModelValue = null;
    int viewModelHintVisibility = 0;
    android.graphics.drawable.Drawable viewModelIconGetRootGetContext = null;
    java.lang.String viewModelHint = null;

    // Mask 0x3 covers a model change and a full refresh alike. With a null model the defaults
    // stay: hint and value text become null, the icon drawable is cleared, and hint visibility is
    // 0, which is View.VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {



                // The icon is resolved against the root view's context on every pass, not cached.
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                    // read viewModel.hintVisibility
                    viewModelHintVisibility = viewModel.getHintVisibility();
                    // read viewModel.icon(android.content.Context)
                    viewModelIconGetRootGetContext = viewModel.getIcon(getRoot().getContext());
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hint, viewModelHint);
      this.hint.setVisibility(viewModelHintVisibility);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIconGetRootGetContext);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewModelValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
