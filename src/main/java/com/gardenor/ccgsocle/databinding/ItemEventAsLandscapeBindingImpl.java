/*
 * Fills an event card from an EventVM, using the root CardView, a FrameLayout around the type and
 * site views, a background image and five text views. setViewModel registers the model for change
 * callbacks at local field 0, sets dirty bit 0x1 and requests a rebind. onChangeViewModel sets the
 * same bit when the model reports field 0. executeBindings copies and clears the flags under the
 * lock, reads each value from the model once, and writes text, poster and visibility to the views.
 * It attaches the click listener only when bit 0x2 is set. Card clicks go through
 * _internalCallbackOnClick to the current model's onClick.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.generated.callback.OnClickListener;
import com.gardenor.ccgsocle.mvvm.listing.events.EventVM;

public class ItemEventAsLandscapeBindingImpl extends ItemEventAsLandscapeBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public ItemEventAsLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped without an id table. Index 0 is the card root and 1 is the
        // FrameLayout. Indexes 2 to 7 are the type, theater, description, image, title and
        // subtitle views handed to the parent below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEventAsLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
        );
        this.bgImage.setTag(null);
        this.eventDescription.setTag(null);
        this.eventSubtitle.setTag(null);
        this.eventTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.theater.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Source id 1 is the value this listener hands back to _internalCallbackOnClick. The
        // listener is created before invalidateAll, so it already exists when the first rebind
        // attaches it.
        mCallback34 = new OnClickListener(this, 1);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((EventVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EventVM ViewModel) {
        // Registers the new model at local field 0 so its change notifications reach
        // onFieldChange. notifyPropertyChanged(1) then reports the viewModel property to observers
        // of this binding.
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
                return onChangeViewModel((EventVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EventVM ViewModel, int fieldId) {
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
        // The flags are copied and cleared inside the lock. A change that arrives while the views
        // are being updated therefore sets a fresh bit and leads to another pass, instead of being
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the model is null. Every text becomes null and every
        // visibility becomes 0, which is View.VISIBLE, so an unbound card shows empty views rather
        // than hiding them.
        int viewModelDescriptionVisibility = 0;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelType = null;
        java.lang.String viewModelSite = null;
        int viewModelTypeAndSiteLayoutVisibility = 0;
        int viewModelTypeVisibility = 0;
        java.lang.String viewModelPosterUrl = null;
        int viewModelTitleVisibility = 0;
        int viewModelSiteVisibility = 0;
        java.lang.String viewModelTitle = null;
        int viewModelSubtitleVisibility = 0;
        android.text.Spanned viewModelDescription = null;
        com.gardenor.ccgsocle.mvvm.listing.events.BaseEventVM viewModel = mViewModel;

        // Mask 0x3 covers both the model bit and the invalidateAll bit. For example, dirtyFlags
        // 0x1 after setViewModel gives 0x1 & 0x3 = 0x1, so every value is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.descriptionVisibility
                    viewModelDescriptionVisibility = viewModel.getDescriptionVisibility();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                    // read viewModel.site
                    viewModelSite = viewModel.getSite();
                    // read viewModel.typeAndSiteLayoutVisibility
                    viewModelTypeAndSiteLayoutVisibility = viewModel.getTypeAndSiteLayoutVisibility();
                    // read viewModel.typeVisibility
                    viewModelTypeVisibility = viewModel.getTypeVisibility();
                    // read viewModel.posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.titleVisibility
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                    // read viewModel.siteVisibility
                    viewModelSiteVisibility = viewModel.getSiteVisibility();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitleVisibility
                    viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The poster URL is passed to the app's setPoster adapter even when it is null. The
            // description is passed as Spanned, so any styling it carries reaches the text view.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.bgImage, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDescription, viewModelDescription);
            this.eventDescription.setVisibility(viewModelDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventSubtitle, viewModelSubtitle);
            this.eventSubtitle.setVisibility(viewModelSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, viewModelTitle);
            this.eventTitle.setVisibility(viewModelTitleVisibility);
            // The FrameLayout around type and theater gets its own visibility. The pair can be
            // hidden as a whole while each child keeps its own setting.
            this.mboundView1.setVisibility(viewModelTypeAndSiteLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelSite);
            this.theater.setVisibility(viewModelSiteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, viewModelType);
            this.type.setVisibility(viewModelTypeVisibility);
        }
        // Only bit 0x2 attaches the listener. After invalidateAll, 0x2 & 0x2 is nonzero. A later
        // setViewModel leaves 0x1 & 0x2 = 0, so the listener already in place stays as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback34);
        }
    }
    /**
     * sourceId is not checked, because this binding creates only one callback. The model is read
     * at click time, so a model set after the listener was attached still receives the click. A
     * null model makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gardenor.ccgsocle.mvvm.listing.events.BaseEventVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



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
