/*
 * Binds one event list item: an event view model supplies a poster URL, title, subtitle,
 * description, site and type, each text with its own visibility, and executeBindings copies them
 * onto an image view and five font text views, while a click on the root layout is passed to the
 * view model. A dirty-flag long, guarded by the instance lock, is shared by the setter, the change
 * callback and executeBindings: bit 0x1 marks a new or changed view model and bit 0x2 a full
 * invalidation. Setters only set flags and request a rebind; the views change only when
 * executeBindings runs.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemEventBindingImpl extends ItemEventBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null, so mapBindings sees no included layouts and no extra id-only
     * views for this layout.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback32;

    /**
     * mapBindings walks root and fills an array of 7 views, index 0 being the root
     * ConstraintLayout; the private constructor then unpacks that array.
     */
    public ItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local slots, matching the single slot 0 that
        // setViewModel registers; bindings 1 to 6 become the superclass's view fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.bgImage.setTag(null);
        this.eventDescription.setTag(null);
        this.eventSubtitle.setTag(null);
        this.eventTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.theater.setTag(null);
        this.type.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback32 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x2, so the first executeBindings both fills the views and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, dropping any pending 0x1; nothing is lost because 0x2 also
        // passes the 0x3 mask that reloads every view model value.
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
        // Id 1 is the only variable this layout knows; any other id returns false so the caller
        // can tell it was not applied. A non-null object of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.events.EventVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.events.EventVM ViewModel) {
        // Moves the observer in slot 0 from the old view model to this one, or drops it for null,
        // so later notifications from it arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.events.EventVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.events.EventVM ViewModel, int fieldId) {
        // Only field id 0, a notification that the whole object changed, marks the item dirty; a
        // change to a single property returns false and leaves the views as they are.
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
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets a fresh bit and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when no view model is set: null texts and poster and visibility 0,
        // which is View.VISIBLE, so the views are emptied but stay shown.
        java.lang.String viewModelPosterUrl = null;
        int viewModelSiteVisibility = 0;
        int viewModelTypeVisibility = 0;
        com.gardenor.ccgsocle.mvvm.listing.events.BaseEventVM viewModel = mViewModel;
        android.text.Spanned viewModelDescription = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelType = null;
        java.lang.String viewModelSite = null;
        int viewModelSubtitleVisibility = 0;
        int viewModelTitleVisibility = 0;
        java.lang.String viewModelTitle = null;
        int viewModelDescriptionVisibility = 0;

        // 0x3 covers both a new view model (0x1) and a full invalidation (0x2); either one reloads
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.siteVisibility
                    viewModelSiteVisibility = viewModel.getSiteVisibility();
                    // read viewModel.typeVisibility
                    viewModelTypeVisibility = viewModel.getTypeVisibility();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitleVisibility
                    viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.titleVisibility
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.descriptionVisibility
                    viewModelDescriptionVisibility = viewModel.getDescriptionVisibility();
                    // read viewModel.site
                    viewModelSite = viewModel.getSite();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text and its visibility are written as a pair; the description is a Spanned, so
            // its styling reaches the view.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.bgImage, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDescription, viewModelDescription);
            this.eventDescription.setVisibility(viewModelDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventSubtitle, viewModelSubtitle);
            this.eventSubtitle.setVisibility(viewModelSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, viewModelTitle);
            this.eventTitle.setVisibility(viewModelTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelSite);
            this.theater.setVisibility(viewModelSiteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, viewModelType);
            this.type.setVisibility(viewModelTypeVisibility);
        }
        // The listener is attached only on a full invalidation, because it does not depend on the
        // view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once so the null check and the call use the same view model; with none
        // bound a click does nothing. sourceId is not consulted because this layout has a single
        // callback.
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
}
