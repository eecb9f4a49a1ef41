/*
 * Abstract base binding for the item_horizontal_movie_with_casting layout. It exposes the movie
 * information container, the poster image and the title view, plus a bindable HorizontalMovieVM
 * that a subclass sets through setViewModel. The express showtime row includes this layout, passes
 * its own model in and runs this binding's pending work within its own pass. The static helpers
 * inflate the layout or bind an existing view using this layout id, then cast the result to this
 * type.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHorizontalMovieWithCastingBinding extends ViewDataBinding {

	@NonNull
	public final com.gardenor.util.view.ForegroundLinearLayout movieInformations;

	@NonNull
	public final android.widget.ImageView moviePoster;

	@NonNull
	public final com.gardenor.util.view.font.FontTextView movieTitle;

	@Bindable
	protected com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM mViewModel;

	/**
	 * The subclass passes in the three child views it found while mapping, and they are kept as
	 * public final fields.
	 */
	protected ItemHorizontalMovieWithCastingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.gardenor.util.view.ForegroundLinearLayout movieInformations, android.widget.ImageView moviePoster, com.gardenor.util.view.font.FontTextView movieTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.movieInformations = movieInformations;
		this.moviePoster = moviePoster;
		this.movieTitle = movieTitle;
	}

	public abstract void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM ViewModel);

	@Nullable
	public com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM getViewModel() {
		return mViewModel;
	}

	public static ItemHorizontalMovieWithCastingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@Deprecated
	public static ItemHorizontalMovieWithCastingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates the layout under root, attaching only when attachToRoot is true, and returns
		// its binding.
		return (ItemHorizontalMovieWithCastingBinding) ViewDataBinding.inflateInternal(inflater, com.gardenor.ccgsocle.R.layout.item_horizontal_movie_with_casting, root, attachToRoot, component);
	}

	public static ItemHorizontalMovieWithCastingBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@Deprecated
	public static ItemHorizontalMovieWithCastingBinding inflate(LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, so the caller places the root view.
		return (ItemHorizontalMovieWithCastingBinding) ViewDataBinding.inflateInternal(inflater, com.gardenor.ccgsocle.R.layout.item_horizontal_movie_with_casting, null, false, component);
	}

	public static ItemHorizontalMovieWithCastingBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	@Deprecated
	public static ItemHorizontalMovieWithCastingBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds an already-inflated view of this layout rather than inflating a new one.
		return (ItemHorizontalMovieWithCastingBinding)bind(component, view, com.gardenor.ccgsocle.R.layout.item_horizontal_movie_with_casting);
	}
}
