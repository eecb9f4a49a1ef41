package com.gardenor.ccgsocle.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.databinding.OverrideLoaderBaseFragmentBinding;
import com.gardenor.ccgsocle.delegates.ILoadable;
import com.gardenor.ccgsocle.delegates.LoaderDelegate;
import com.gardenor.ccgsocle.views.base.ErrorView;

/**
 * A screen whose content is swapped for a progress bar while it loads and for an error view with
 * a retry button when loading fails.
 */
public abstract class LoaderBaseFragment extends BaseFragment implements ILoadable {

    private LoaderDelegate mLoaderDelegate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        OverrideLoaderBaseFragmentBinding binding = OverrideLoaderBaseFragmentBinding.inflate(inflater, container, false);
        // The content is made against baseContent so its layout params fit that container, and it
        // is added here. A null content leaves baseContent empty.
        View content = createView(inflater, binding.baseContent, savedInstanceState);
        if (content != null) {
            binding.baseContent.addView(content);
        }
        binding.baseError.setOnErrorButtonReloadClickedListener(getOnErrorButtonClicked());
        // The delegate switches between the error view, the content and the progress bar. It
        // exists only once onCreateView has run.
        mLoaderDelegate = new LoaderDelegate(binding.baseError, binding.baseContent, binding.progressBar);
        return binding.getRoot();
    }

    /**
     * The screen's own content.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * What the retry button of the error view does.
     */
    protected abstract ErrorView.OnErrorButtonReloadClickedListener getOnErrorButtonClicked();

    @Override
    public LoaderDelegate getLoaderDelegate() {
        // Null before onCreateView.
        return mLoaderDelegate;
    }
}
