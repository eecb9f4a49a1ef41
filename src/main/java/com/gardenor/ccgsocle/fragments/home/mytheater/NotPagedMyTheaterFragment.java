/*
 * My-theater screen on a single page. Its view model is rebuilt from mTheater on each bind.
 * initBinding extends the base binding with a LoaderDelegate that switches between an error view
 * and the main content. The error view's reload button rebinds from the current secondary
 * locality.
 */
package com.gardenor.ccgsocle.fragments.home.mytheater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.databinding.FragmentNotPagedMyTheaterBinding;
import com.gardenor.ccgsocle.delegates.LoaderDelegate;
import com.gardenor.ccgsocle.fragments.mytheater.FlavouredMyTheaterFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM;
import com.gardenor.ccgsocle.views.base.ErrorView;

public class NotPagedMyTheaterFragment extends FlavouredMyTheaterFragment {

    /**
     * The first model is built at construction from the mTheater set by the base class
     * initializer; getNewVMInstance replaces it on each bind.
     */
    private NotPagedMyTheaterVM mNotPagedMyTheaterVM = new NotPagedMyTheaterVM(mTheater, NotPagedMyTheaterFragment.this, hasSelector());

    public static NotPagedMyTheaterFragment getInstance() {
        final NotPagedMyTheaterFragment fragment = new NotPagedMyTheaterFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_not_paged_my_theater;
    }

    @Override
    protected BaseSelectorFragmentVM getNewVMInstance() {
        // The field is replaced first and then returned through getViewModel, so both paths give
        // the same instance.
        mNotPagedMyTheaterVM = new NotPagedMyTheaterVM(mTheater, NotPagedMyTheaterFragment.this, hasSelector());
        return getViewModel();
    }

    @Override
    protected BaseSelectorFragmentVM getViewModel() {
        return mNotPagedMyTheaterVM;
    }

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = super.initBinding(inflater, container, savedInstanceState);

        ConstraintLayout baseContent = ((FragmentNotPagedMyTheaterBinding) dataBinding).baseContent;
        ErrorView errorView = ((FragmentNotPagedMyTheaterBinding) dataBinding).errorView;
        errorView.setOnErrorButtonReloadClickedListener(new ErrorView.OnErrorButtonReloadClickedListener() {
            @Override
            public void onErrorButtonReloadClickedListener() {
                // Reload re-reads the theater from LocalityManager and rebinds, rather than
                // calling request.
                updateLayout();
            }
        });
        // Created here, so getLoaderDelegate returns null until initBinding has run.
        mLoaderDelegate = new LoaderDelegate(errorView, baseContent, null);

        return dataBinding;
    }

}
