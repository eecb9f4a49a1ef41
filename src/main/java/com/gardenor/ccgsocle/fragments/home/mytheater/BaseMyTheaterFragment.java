/*
 * Base for the my-theater screen, which shows the current secondary locality held in mTheater.
 * bindLayout puts a fresh view model from the subclass's getNewVMInstance into the binding and
 * passes the same theater to updateSelector. updateLayout first reloads mTheater from
 * LocalityManager. request instead fetches a larger theater profile through ApiObservableCache and
 * binds the returned theater. On every resume the alert button is reset from UserPreferences, and
 * activating an alert shows a confirmation Snackbar.
 */
package com.gardenor.ccgsocle.fragments.home.mytheater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.IFeedTheater;
import com.bratadex.model.interfaces.ITheater;
import com.google.android.material.snackbar.Snackbar;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.BR;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.delegates.ILoadable;
import com.gardenor.ccgsocle.delegates.LoaderDelegate;
import com.gardenor.ccgsocle.fragments.base.TheatersOfAgglomerationSelectorFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM;
import com.gardenor.ccgsocle.utils.subscribe.SmartSubscriber;
import com.gardenor.ccgsocle.views.base.AutoAlertButton;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;

abstract public class BaseMyTheaterFragment extends TheatersOfAgglomerationSelectorFragment implements ILoadable, CommonBlockMyTheaterVM.OnAlertActivatedListener {

    protected LoaderDelegate mLoaderDelegate;
    /**
     * Set during construction; subclass field initializers that build a view model read it, which
     * works because superclass field initializers run first.
     */
    protected ITheater mTheater = LocalityManager.get().getCurrentSecondaryLocality();
    private AutoAlertButton buttonAlert;

    @Override
    public LoaderDelegate getLoaderDelegate() {
        return mLoaderDelegate;
    }

    @Override
    protected void onUpdateLocality() {
        updateLayout();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("My_Theater")
                .customDimens(new CustomDimGABuilder().buildLocality(LocalityManager.get().getCurrentLocality()).build())
                .tag();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so a preference changed elsewhere is reflected; buttonAlert is
        // found in onCreateView, which runs earlier in the lifecycle.
        buttonAlert.setAlertState(UserPreferences.INSTANCE.isAlertSpecialEvents(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = initBinding(inflater, container, savedInstanceState);
        // Stored in the inherited field that bindLayout later uses to swap the view model.
        mDataBinding = dataBinding;
        View root = dataBinding.getRoot();

        buttonAlert = root.findViewById(R.id.alert_button);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first bind happens here because mDataBinding is only set once onCreateView has run.
        updateLayout();
    }

    protected void request() {
        // Nothing is requested when no primary locality is set.
        if (LocalityManager.get().getCurrentLocality() == null) return;
        ApiRequestParams params = new ApiRequestParams();
        params.theaterCode = LocalityManager.get().getCurrentSecondaryLocality().getCode();
        params.profileType = "large";
        ITheater theater = LocalityManager.get().getCurrentSecondaryLocality();
        ApiObservableCache.INSTANCE.getTheater(params, theater)
                .subscribe(new SmartSubscriber<IFeedTheater>(this) {
                    @Override
                    public void success(IFeedTheater theater) {
                        // Binds the fetched theater without reloading it from LocalityManager.
                        mTheater = theater.getTheater();
                        bindLayout();
                    }

                    @Override
                    public void error(Throwable error) {

                    }
                });
    }

    protected void updateLayout() {
        // Skips work when the fragment is detached, for example when a locality change or reload
        // arrives while it is not added.
        if (!isAdded()) return;
        mTheater = LocalityManager.get().getCurrentSecondaryLocality();
        bindLayout();
    }

    private void bindLayout() {
        if (!isAdded()) return;
        // A new view model is installed on every bind so it is built from the mTheater just set.
        mDataBinding.setVariable(BR.viewModel, getNewVMInstance());
        updateSelector(mTheater);
    }

    /**
     * Implementations must build the model from mTheater and keep it, so getViewModel returns that
     * same instance.
     */
    abstract protected BaseSelectorFragmentVM getNewVMInstance();

    @Override
    public void onAlertActivated() {
        // The Snackbar is anchored to the coordinator layout in the host activity, so the activity
        // must contain that view.
        Snackbar.make(getActivity().findViewById(com.gardenor.core.coordinator.R.id.easy_coordinator_layout), getString(R.string.now_subscribed_to_theater_alert), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected boolean hasSelector() {
        return true;
    }
}
