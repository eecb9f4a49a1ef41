/*
 * Abstract binding for the item_horizontal_movie_with_preview_warning layout. It holds the
 * container, poster and title views that its subclass supplies, along with the bound
 * WithPreviewWarningHorizontalMovieVM. It also offers static inflate and bind factories. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with this layout's id and casts the
 * result to this type.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithPreviewWarningHorizontalMovieVM;

public abstract class ItemHorizontalMovieWithPreviewWarningBinding extends ViewDataBinding {
    @NonNull
    public final com.gardenor.util.view.ForegroundLinearLayout movieInformations;
    @NonNull
    public final ImageView moviePoster;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView movieTitle;
    /**
     * Assigned by the subclass's setViewModel, which also observes the object. Reading it through
     * getViewModel has no side effects.
     */
    @Bindable
    protected WithPreviewWarningHorizontalMovieVM mViewModel;

    /**
     * _localFieldCount is the number of observation slots the subclass needs;
     * ItemHorizontalMovieWithPreviewWarningBindingImpl passes 2.
     */
    protected ItemHorizontalMovieWithPreviewWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.gardenor.util.view.ForegroundLinearLayout movieInformations, ImageView moviePoster,
        com.gardenor.util.view.font.FontTextView movieTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.movieInformations = movieInformations;
        this.moviePoster = moviePoster;
        this.movieTitle = movieTitle;
    }

    /**
     * Null is accepted. The implementation stores the value, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable WithPreviewWarningHorizontalMovieVM viewModel);

    @Nullable
    public WithPreviewWarningHorizontalMovieVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemHorizontalMovieWithPreviewWarningBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ItemHorizontalMovieWithPreviewWarningBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHorizontalMovieWithPreviewWarningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_horizontal_movie_with_preview_warning, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHorizontalMovieWithPreviewWarningBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ItemHorizontalMovieWithPreviewWarningBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemHorizontalMovieWithPreviewWarningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_horizontal_movie_with_preview_warning, null, false, bindingComponent);
    }

    @NonNull
    public static ItemHorizontalMovieWithPreviewWarningBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ItemHorizontalMovieWithPreviewWarningBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemHorizontalMovieWithPreviewWarningBinding)bind(bindingComponent, view, R.layout.item_horizontal_movie_with_preview_warning);
    }
}
