/*
 * Abstract base binding for the item_fidelity_card layout that exposes a bindable FidelityCardVM.
 * A subclass supplies setViewModel, which is expected to store into mViewModel and trigger a
 * rebind. The static helpers either inflate the layout or bind an already-inflated view through
 * ViewDataBinding using this layout id, and cast the result to this type; the overloads without a
 * component pass null.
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

import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM;

public abstract class ItemFidelityCardBinding extends ViewDataBinding {

	/**
	 * Marked bindable so a change to it can be reported to observers of the binding; subclasses
	 * write it in setViewModel.
	 */
	@Bindable
	protected FidelityCardVM mViewModel;

	protected ItemFidelityCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setViewModel(@Nullable FidelityCardVM ViewModel);

	@Nullable
	public FidelityCardVM getViewModel() {
		return mViewModel;
	}

	public static ItemFidelityCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@Deprecated
	public static ItemFidelityCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates item_fidelity_card under root, attaching it only if attachToRoot is true, and
		// returns the binding created for it.
		return (ItemFidelityCardBinding) ViewDataBinding.inflateInternal(inflater, com.gardenor.ccgsocle.R.layout.item_fidelity_card, root, attachToRoot, component);
	}

	public static ItemFidelityCardBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@Deprecated
	public static ItemFidelityCardBinding inflate(LayoutInflater inflater, @Nullable Object component) {
		// Inflates without a parent and without attaching, so the caller adds the root view
		// itself.
		return (ItemFidelityCardBinding) ViewDataBinding.inflateInternal(inflater, com.gardenor.ccgsocle.R.layout.item_fidelity_card, null, false, component);
	}

	public static ItemFidelityCardBinding bind(@NonNull View view) {
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	@Deprecated
	public static ItemFidelityCardBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds an already-inflated view of this layout instead of inflating a new one.
		return (ItemFidelityCardBinding)bind(component, view, com.gardenor.ccgsocle.R.layout.item_fidelity_card);
	}
}
