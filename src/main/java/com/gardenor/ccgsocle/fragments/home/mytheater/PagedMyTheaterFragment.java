/*
 * Paged variant of the my-theater screen: its view model gets the child fragment manager to host
 * its pages and is created lazily or on each rebind.
 */
package com.gardenor.ccgsocle.fragments.home.mytheater;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.mytheater.FlavouredMyTheaterFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM;

public class PagedMyTheaterFragment extends FlavouredMyTheaterFragment {
    private PagedMyTheaterVM mPagedMyTheaterVM;

    public static PagedMyTheaterFragment getInstance() {
        final PagedMyTheaterFragment fragment = new PagedMyTheaterFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paged_my_theater;
    }

    @Override
    protected BaseSelectorFragmentVM getViewModel() {
        // Lazy creation: the first call builds the model, and later calls reuse it until
        // getNewVMInstance replaces it.
        if (mPagedMyTheaterVM == null) {
            return getNewVMInstance();
        }
        return mPagedMyTheaterVM;
    }

    @Override
    protected BaseSelectorFragmentVM getNewVMInstance() {
        // The child fragment manager is passed so any pages created by the model are owned by this
        // fragment.
        mPagedMyTheaterVM = new PagedMyTheaterVM(mTheater, PagedMyTheaterFragment.this, getChildFragmentManager(), hasSelector());
        return mPagedMyTheaterVM;
    }

}
