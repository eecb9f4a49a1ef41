/*
 * Fills an upcoming-event row from an UpcomingEventVM and forwards presses of the reservation
 * button to it. Model changes set dirty bit 0x1 and invalidateAll sets 0x2. executeBindings copies
 * the poster URL, title, subtitle and button visibility when either bit is set, and attaches the
 * click listener only when 0x2 is set. Clicks go through mCallback into _internalCallbackOnClick,
 * which reads the model current at click time, so a model swapped in later still receives clicks
 * without the listener being reattached.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM;

/**
 * Implements the callback Listener so that the OnClickListener built in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class ItemUpcomingEventBindingImpl extends ItemUpcomingEventBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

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
  private final android.widget.LinearLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback;

  public ItemUpcomingEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five views are mapped: 0 is the LinearLayout root, 1 moviePoster, 2 movieTitle, 3
    // movieSubtitle and 4 reservationButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemUpcomingEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 3 feeds the subtitle parameter and index 2 the title parameter, following the
    // constructor's parameter order rather than index order.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (com.gardenor.util.view.font.FontTextView) bindings[3]
        , (com.gardenor.util.view.font.FontTextView) bindings[2]
        , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.moviePoster.setTag(null);
    this.movieSubtitle.setTag(null);
    this.movieTitle.setTag(null);
    this.reservationButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
    // Sets flag 0x2, the only bit that makes executeBindings attach mCallback, so the listener is
    // installed on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are guarded by this object's lock, so a bit set during the snapshot in
    // executeBindings is not lost.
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
    // Only variable id 1 is recognised; other ids return false and leave the model unchanged.
    if (1 == variableId) {
      setViewModel((UpcomingEventVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable UpcomingEventVM ViewModel) {
    // Moves the slot 0 observation to the new model, so only the current model's notifications
    // dirty this binding.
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
        return onChangeViewModel((UpcomingEventVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(UpcomingEventVM ViewModel, int fieldId) {
    // Only field id 0 sets bit 0x1; any other property id returns false and triggers no refresh.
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
    java.lang.String viewModelPosterUrl = null;
    // Stays 0 when there is no model, and 0 is View.VISIBLE, so the button is then shown.
    int viewModelMoreInfosButtonVisibility = 0;
    java.lang.String viewModelTitleText = null;
    java.lang.String viewModelSubtitleText = null;
    com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM viewModel = mViewModel;

    // Worked case: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so all four
    // values are read from the model and written to the views.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.posterUrl
          viewModelPosterUrl = viewModel.getPosterUrl();
          // read viewModel.moreInfosButtonVisibility
          viewModelMoreInfosButtonVisibility = viewModel.getMoreInfosButtonVisibility();
          // read viewModel.titleText
          viewModelTitleText = viewModel.getTitleText();
          // read viewModel.subtitleText
          viewModelSubtitleText = viewModel.getSubtitleText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieSubtitle, viewModelSubtitleText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitleText);
      this.reservationButton.setVisibility(viewModelMoreInfosButtonVisibility);
    }
    // After setViewModel alone the flags are 0x1, and 0x1 & 0x2 = 0, so the existing listener
    // stays in place. It needs no update, because each click reads mViewModel when it happens.
    if ((dirtyFlags & 0x2L) != 0) {

      this.reservationButton.setOnClickListener(mCallback);
    }
  }
  /**
   * sourceId is not checked, since mCallback is the only listener and it was created with id 1.
   * The handler passes both the clicked view and the poster image view to onMoreInfosButtonClick;
   * if no model is set, the click does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {





      viewModel.onMoreInfosButtonClick(callbackArg_0, moviePoster);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
