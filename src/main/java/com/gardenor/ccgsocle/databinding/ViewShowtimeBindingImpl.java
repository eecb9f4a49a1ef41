/*
 * Binds a ShowtimeViewVM to a clickable time chip. The model's label fills textTime, its
 * showtime-enabled flag goes to ShowTimeView.enableShowtimeAdapter for textContainer, and clicks
 * on textContainer are forwarded to the model's onClick. The dirty bits are 0x1 for a model
 * replacement or reported change and 0x2 for a full refresh. The click listener is built once in
 * the constructor and attached only on a pass with 0x2 set, which means the first pass and passes
 * after invalidateAll. The listener reads the current model at click time, so swapping models
 * needs no new listener.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.views.showtime.BaseShowtimeViewVM;
import com.gardenor.ccgsocle.views.showtime.ShowtimeViewVM;

public class ViewShowtimeBindingImpl extends ViewShowtimeBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // listeners
  private final View.OnClickListener mCallback17;

  public ViewShowtimeBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps 2 views: index 0 is the root CardView textContainer and index 1 is the time text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewShowtimeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.gardenor.util.view.font.FontTextView) bindings[1]
        );
    this.textContainer.setTag(null);
    this.textTime.setTag(null);
    setRootTag(root);
    // listeners
    mCallback17 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
    // The callback has to exist before this first rebind, because the 0x2 pass attaches it to
    // textContainer.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2. That makes the next pass rewrite the label and flag
        // and also reattach the click listener.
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
    // Variable id 1 is the only one handled. Any other id reports false.
    if (1 == variableId) {
      setViewModel((ShowtimeViewVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ShowtimeViewVM ViewModel) {
    // Observes the new model in slot 0, so changes it reports flow into onFieldChange.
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
        return onChangeViewModel((ShowtimeViewVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ShowtimeViewVM ViewModel, int fieldId) {
    // Only field id 0 sets the dirty bit. Other ids are ignored and return false.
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
    // Reads the field once, so the whole pass works with one model even if setViewModel is called
    // again.
    BaseShowtimeViewVM viewModel = mViewModel;
    java.lang.String viewModelLabel = null;
    boolean viewModelShowtimeEnabled = false;

    // With a null model the label stays null and the enabled flag stays false, so the chip is
    // shown empty and passed false.
    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.showtimeEnabled
                    viewModelShowtimeEnabled = viewModel.isShowtimeEnabled();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.gardenor.ccgsocle.views.showtime.ShowTimeView.enableShowtimeAdapter(this.textContainer, viewModelShowtimeEnabled);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, viewModelLabel);
    }
    // Only a full refresh attaches the listener. A pass with only 0x1 leaves the listener already
    // in place.
    if ((dirtyFlags & 0x2L) != 0) {

      this.textContainer.setOnClickListener(mCallback17);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    BaseShowtimeViewVM viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is not checked, because only one callback, created with id 1, calls this method.
    // The model is read at click time, and when it is null the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.onClick(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
