package com.gardenor.ccgsocle.mvvm.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.ccgsocle.BR;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * Holder of a list cell whose layout is bound to a view model; a cell inflated without binding
 * has none and ignores its view model.
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;

    public BindingViewHolder(View itemView) {
        super(itemView);
        // With no binding, getBinding returns null and setViewModel does nothing.
        mBinding = null;
    }

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    public void setViewModel(BaseViewModel viewModel) {
        if (mBinding != null) {
            // The layout must declare a variable named viewModel. Otherwise setVariable binds
            // nothing.
            mBinding.setVariable(BR.viewModel, viewModel);
        }
    }
}
