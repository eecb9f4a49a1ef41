/*
 * Configures an app bar that this layout finds among its own descendants by fixed ids: an
 * AppBarLayout, a collapsing toolbar layout and a Toolbar. applyToolbarParams looks up the three
 * views. For null params it removes the app bar; otherwise it sets scroll flags, the title and an
 * optional custom toolbar view, and for the expandable params subtype it also adds an expanded
 * view and sizes the app bar. The params are kept in a field because setTitle reads their type to
 * choose which view shows the title, so applyToolbarParams has to run before setTitle or the
 * getters are used.
 */
package com.gardenor.core.coordinator.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gardenor.core.coordinator.R;
import com.gardenor.core.coordinator.models.EasyExpandableToolbarParams;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * Specialized CoordinatorLayout holding an app bar with a collapsing toolbar.
 * <p>
 * The user of this layout can specify a title, a custom toolbar view, and specific behavior
 * like ability to collapse, an expanded view, or fitsSystemWindows.
 */
public class EasyCoordinatorLayout extends CoordinatorLayout {

    /**
     * Assigned by findViewById in applyToolbarParams, not in the constructors, so until that call
     * they and the getters' results are null.
     */
    private CollapsingToolbarLayout mEasyCollapsingToolbarLayout;
    private AppBarLayout mEasyAppBarLayout;
    private Toolbar mEasyToolbar;

    private EasyToolbarParams easyToolbarParams;

    public EasyCoordinatorLayout(Context context) {
        super(context);
    }

    public EasyCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Apply the easy toolbar params. Removes the app bar when no params are given.
     */
    public void applyToolbarParams(EasyToolbarParams easyToolbarParams) {
        this.easyToolbarParams = easyToolbarParams;
        // Looked up on every call, so the children must already be in the hierarchy when this
        // runs; an id that is not found leaves its field null.
        mEasyCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.easy_collapsing_toolbar);
        mEasyAppBarLayout = (AppBarLayout) findViewById(R.id.easy_appbar_layout);
        mEasyToolbar = (Toolbar) findViewById(R.id.easy_toolbar);

        if (easyToolbarParams == null) {
            removeView(mEasyAppBarLayout);
            return;
        }

        // Params are applied only when the collapsing layout carries AppBarLayout.LayoutParams, as
        // a child of an AppBarLayout does; otherwise the call only stores the params and views.
        if (mEasyCollapsingToolbarLayout.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            applyCommonToolbarParams(easyToolbarParams);
            // Expandable params get both passes in this order, so the expandable pass's scroll
            // flags replace the common pass's.
            if (easyToolbarParams instanceof EasyExpandableToolbarParams) {
                applyExpandableToolbarParams((EasyExpandableToolbarParams) easyToolbarParams);
            }
        }
    }

    /**
     * Apply common behavior for toolbar params.
     */
    protected void applyCommonToolbarParams(EasyToolbarParams easyToolbarParams) {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mEasyCollapsingToolbarLayout.getLayoutParams();
        // Collapsing params let the bar scroll off with the content and come back as soon as
        // scrolling reverses (scroll plus enterAlways); otherwise flags 0 keep it fixed.
        layoutParams.setScrollFlags(easyToolbarParams.isCollapsing
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS : 0);

        setTitle(easyToolbarParams.title);

        if (easyToolbarParams.toolbarCustomView != null
                && easyToolbarParams.toolbarCustomView.getParent() != mEasyToolbar) {
            // The custom view is added only once, so applying the same params twice keeps a
            // single copy in the toolbar.
            mEasyToolbar.addView(easyToolbarParams.toolbarCustomView);
        }
    }

    /**
     * Apply specific toolbar params on the expandable mode.
     */
    protected void applyExpandableToolbarParams(EasyExpandableToolbarParams easyToolbarParams) {
        AppBarLayout.LayoutParams layoutParams = ((AppBarLayout.LayoutParams) mEasyCollapsingToolbarLayout.getLayoutParams());
        if (easyToolbarParams.expandedView != null) {
            ViewGroup.LayoutParams expandedViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            easyToolbarParams.expandedView.setLayoutParams(expandedViewLayoutParams);
            if (easyToolbarParams.expandedView.getParent() != mEasyCollapsingToolbarLayout) {
                // Index 0 puts the expanded view behind the other children, such as the toolbar,
                // since later children draw on top; the parent check stops a second add when the
                // same params are applied again.
                mEasyCollapsingToolbarLayout.addView(easyToolbarParams.expandedView, 0);
            }
        }

        // Collapsing means scroll only, so the whole bar scrolls away; non-collapsing adds
        // exitUntilCollapsed, so the bar stops at its collapsed height.
        layoutParams.setScrollFlags(easyToolbarParams.isCollapsing
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                : AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

        // A height of -1 means the default expanded app bar height
        ViewGroup.LayoutParams appBarLayoutParams = mEasyAppBarLayout.getLayoutParams();
        // Any value other than -1, including 0, is used as a height in pixels; getDimension
        // converts the resource to pixels and the int cast drops the fraction.
        appBarLayoutParams.height = easyToolbarParams.expandedViewHeight == -1 ?
                (int) getResources().getDimension(R.dimen.easy_expanded_appbar_height) : easyToolbarParams.expandedViewHeight;

        if (easyToolbarParams.fitSystemWindows) {
            mEasyAppBarLayout.setFitsSystemWindows(true);
            if (easyToolbarParams.expandedView != null) {
                easyToolbarParams.expandedView.setFitsSystemWindows(true);
            }
        }
    }

    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }

        // Only expandable params with a non-empty title use the collapsing layout's own title; an
        // empty title, or any other params type (null included), disables it and puts the text on
        // the toolbar instead.
        if (easyToolbarParams instanceof EasyExpandableToolbarParams) {
            if (TextUtils.isEmpty(title)) {
                mEasyCollapsingToolbarLayout.setTitleEnabled(false);
                mEasyToolbar.setTitle(title);
            } else {
                mEasyCollapsingToolbarLayout.setTitleEnabled(true);
                mEasyCollapsingToolbarLayout.setTitle(title);
            }
        } else {
            mEasyCollapsingToolbarLayout.setTitleEnabled(false);
            mEasyToolbar.setTitle(title);
        }
    }

    public CollapsingToolbarLayout getEasyCollapsingToolbarLayout() {
        return mEasyCollapsingToolbarLayout;
    }

    public AppBarLayout getEasyAppBarLayout() {
        return mEasyAppBarLayout;
    }

    public Toolbar getEasyToolbar() {
        return mEasyToolbar;
    }
}
