/*
 * Abstract binding for the item_horizontal_movie_with_rating_and_casting layout. It exposes the
 * container, poster and title views passed in by a subclass, together with the bound
 * HorizontalMovieVM. The static inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or bind with this layout's id, then cast the result to this
 * type.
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
import com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM;

public abstract class ItemHorizontalMovieWithRatingAndCastingBinding extends ViewDataBinding {
    @NonNull
    public final com.gardenor.util.view.ForegroundLinearLayout movieInformations;
    @NonNull
    public final ImageView moviePoster;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView movieTitle;
    /**
     * Assigned only through the subclass's setViewModel. getViewModel returns it as is, possibly
     * null.
     */
    @Bindable
    protected HorizontalMovieVM mViewModel;

    /**
     * _localFieldCount is the number of observation slots the subclass will register.
     */
    protected ItemHorizontalMovieWithRatingAndCastingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.gardenor.util.view.ForegroundLinearLayout movieInformations, ImageView moviePoster,
        com.gardenor.util.view.font.FontTextView movieTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.movieInformations = movieInformations;
        this.moviePoster = moviePoster;
        this.movieTitle = movieTitle;
    }

    /**
     * Null is allowed. The implementation is expected to store the value and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable HorizontalMovieVM viewModel);

    @Nullable
    public HorizontalMovieVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemHorizontalMovieWithRatingAndCastingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ItemHorizontalMovieWithRatingAndCastingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHorizontalMovieWithRatingAndCastingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_horizontal_movie_with_rating_and_casting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHorizontalMovieWithRatingAndCastingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ItemHorizontalMovieWithRatingAndCastingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemHorizontalMovieWithRatingAndCastingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_horizontal_movie_with_rating_and_casting, null, false, bindingComponent);
    }

    @NonNull
    public static ItemHorizontalMovieWithRatingAndCastingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ItemHorizontalMovieWithRatingAndCastingBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemHorizontalMovieWithRatingAndCastingBinding)bind(bindingComponent, view, R.layout.item_horizontal_movie_with_rating_and_casting);
    }
}
