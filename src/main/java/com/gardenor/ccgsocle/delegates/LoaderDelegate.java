/*
 * Switches a screen between three exclusive states, loading, content and error, by toggling the
 * visibility of a progress bar, a content container and an error view. Each public showOnly method
 * hides the other two before showing its own, and the progress bar's visibility is mirrored into a
 * LiveData that observers can follow.
 */
package com.gardenor.ccgsocle.delegates;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.ccgsocle.views.base.ErrorView;

public class LoaderDelegate {
    private ErrorView mErrorView;
    private ViewGroup mBaseContent;
    private ProgressBar mProgressBar;
    /**
     * Updated only when a progress bar was supplied; setValue must run on the main thread, like
     * the view calls beside it.
     */
    private MutableLiveData<Boolean> progressBarVisibilityLD = new MutableLiveData<>();

    public LoaderDelegate(ErrorView errorView, ViewGroup baseContent, ProgressBar progressBar) {
        mErrorView = errorView;
        mBaseContent = baseContent;
        mProgressBar = progressBar;
    }

    /**
     * Shows the error view with whatever text it currently holds.
     */
    public void showOnlyErrorView(Throwable throwable) {
        showOnlyErrorView();
    }

    private void showOnlyErrorView(){
        hideLoadingView();
        hideContentView();
        showErrorView();
    }

    /**
     * Sets the text before switching states; a null or empty message keeps the previous text.
     */
    public void showOnlyErrorView(String errorMessage){
        showErrorView(errorMessage);
        showOnlyErrorView();
    }

    public void showOnlyContentView(){
        hideLoadingView();
        hideErrorView();
        showContentView();
    }

    public void showOnlyLoadingView(){
        hideErrorView();
        hideContentView();
        showLoadingView();
    }


    /**
     * With no progress bar, showing and hiding the loader do nothing and the LiveData keeps its
     * value.
     */
    private void showLoadingView() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            progressBarVisibilityLD.setValue(true);
        }
    }

    private void hideLoadingView() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
            progressBarVisibilityLD.setValue(false);
        }
    }

    private void showErrorView(){
        mErrorView.setVisibility(View.VISIBLE);
    }

    private void showErrorView(String errorMessage) {
        if(!TextUtils.isEmpty(errorMessage)){
            mErrorView.setErrorText(errorMessage);
        }
        showErrorView();
    }

    public void hideErrorView(){
        mErrorView.setVisibility(View.GONE);
    }

    private void showContentView(){
        mBaseContent.setVisibility(View.VISIBLE);
    }

    private void hideContentView(){
        mBaseContent.setVisibility(View.GONE);
    }

    public MutableLiveData<Boolean> getProgressBarVisibilityLD() {
        return progressBarVisibilityLD;
    }
}
