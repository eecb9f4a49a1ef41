/*
 * Drives a multiple-choice filter dialog backed by one shared filtering wrapper, which holds the
 * available filters, the committed selected filters and a temporary working list. onClick prepares
 * the temporary list, then builds the dialog from the available filter names and their checked
 * flags. Each toggle edits the temporary list in place. Validate commits it through
 * updateSelectedFilters and notifies the listener, while cancel only dismisses the dialog. The
 * label of the filter button and the visibility of the clear button are both derived from the
 * committed selection. Subclasses supply premium-filter hooks and may override prepareData.
 */
package com.gardenor.ccgsocle.mvvm.listing.ondisplay;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bratadex.model.IFilterUI;
import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.local_sdk.model.FilteringWrapperParcelable;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAmenitiesFilterVM extends BaseViewModel implements
        OrientableDialogFragment.OrientableDialogButtonListener,
        OrientableDialogFragment.OrientableDialogMultipleChoicesListener {

    public interface OnFilterSelectedListener {
        void onFilterSelected(List<IFilterUI> selectedFiltersUI);
    }

    public static final int LAYOUT_ID = R.layout.item_amenities_filter;

    /**
     * Shared with the caller and mutated in place by the dialog callbacks and by the clear button,
     * so the caller sees every change without a copy.
     */
    protected final FilteringWrapperParcelable mFilteringWrapper;
    private FragmentManager mFragmentManager;
    private OnFilterSelectedListener mOnFilterSelectedListener;
    protected boolean hasPremiumFilter; // Disabled by default

    public BaseAmenitiesFilterVM(FilteringWrapperParcelable selectedFiltersWrapper, FragmentManager fragmentManager, OnFilterSelectedListener onFilterSelectedListener) {
        mFragmentManager = fragmentManager;
        mFilteringWrapper = selectedFiltersWrapper;
        mOnFilterSelectedListener = onFilterSelectedListener;

        hasPremiumFilter = false;
    }

    public BaseAmenitiesFilterVM(FilteringWrapperParcelable selectedFiltersWrapper, FragmentManager fragmentManager, OnFilterSelectedListener onFilterSelectedListener, boolean hasPremiumFilter) {
        mFragmentManager = fragmentManager;
        mFilteringWrapper = selectedFiltersWrapper;
        mOnFilterSelectedListener = onFilterSelectedListener;

        this.hasPremiumFilter = hasPremiumFilter;
    }

    /**
     * Does nothing here and is left for subclasses to override.
     */
    public void prepareData(List<IMovie> movies) {
    }

    /**
     * Names follow the iteration order of the available filters. If there are no available filters
     * (null), the result is an empty array, and the dialog shows no choices.
     */
    private String[] getFilters(Context context) {
        List<String> filtersNames = new ArrayList<>();
        if (mFilteringWrapper.getAvailableFilters() != null) {
            for (IFilterUI filterUI : mFilteringWrapper.getAvailableFilters()) {
                filtersNames.add(filterUI.getFilter().getUiName(context));
            }
        }
        return filtersNames.toArray(new String[filtersNames.size()]);
    }

    public void onClick(View view) {
        Context context = view.getContext();
        // Runs before the dialog is built, because onSelectedChoice edits the temporary list in
        // place and the positive button commits it.
        mFilteringWrapper.initTempFiltersWithSelectedFilters();
        OrientableDialogFragment dialogFragment = OrientableDialogFragment.getMultipleChoiceInstance(
                getString(context, R.string.filter_showtimes),
                null,
                getString(context, R.string.validate),
                getString(context, R.string.cancel),
                getFilters(context),
                getSelectedFilters(context),
                R.style.DialogStyle);
        dialogFragment.setOrientableDialogButtonListener(this);
        dialogFragment.setOrientableDialogMultipleChoicesListener(this);
        dialogFragment.show(mFragmentManager, "dialog");
    }

    public String getFilterButtonText(Context context) {
        // With an empty selection the button shows the generic label, otherwise the joined short
        // names of the selected filters.
        if (!hasFiltersEnabled())
            return getString(context, R.string.filter_showtimes);
        return getFormattedFilterButtonText(context);
    }

    public void onCancelFilterButtonClick(View view) {
        // After clearing, the listener receives the wrapper's temporary list, not the selected
        // list.
        mFilteringWrapper.clearFilters();
        if (mOnFilterSelectedListener != null) {
            mOnFilterSelectedListener.onFilterSelected(mFilteringWrapper.getTempFilters());
        }
    }

    /**
     * Dialog index i is resolved through getFilterWithPlace(i). The checked state at index i
     * therefore belongs to the filter whose place number is i, which lines up with the names only
     * when place numbers match the order of the available filters.
     */
    private boolean[] getSelectedFilters(Context context) {
        String[] filters = getFilters(context);
        boolean[] selectedFilters = new boolean[filters.length];
        for (int i = 0; i < selectedFilters.length; i++) {
            selectedFilters[i] = isContainedInSelectedFilters(getFilterWithPlace(i));
        }

        return selectedFilters;
    }

    private boolean isContainedInSelectedFilters(IFilterUI filterUI) {
        List<IFilterUI> currentSelectedFilters = mFilteringWrapper.getSelectedFilters();
        int selectedFiltersSize = currentSelectedFilters.size();
        for (int i = 0; i < selectedFiltersSize; i++) {
            // Compares the underlying filter objects by reference (==), not with equals, so only
            // the identical filter instance counts as selected.
            if (filterUI.getFilter() == currentSelectedFilters.get(i).getFilter()) {
                return true;
            }
        }
        return false;
    }

    protected boolean hasFiltersEnabled() {
        return !IterUtil.isEmpty(mFilteringWrapper.getSelectedFilters());
    }

    /**
     * Returns the first available filter with that place number, or null when none matches or no
     * filters are available.
     */
    private IFilterUI getFilterWithPlace(int placeNumber) {
        if (mFilteringWrapper.getAvailableFilters() != null) {
            for (IFilterUI filterUI : mFilteringWrapper.getAvailableFilters()) {
                if (filterUI.getPlaceNumber() == placeNumber) {
                    return filterUI;
                }
            }
        }
        return null;
    }

    public int getCancelFiltersButtonVisibility() {
        return hasFiltersEnabled() ? View.VISIBLE : View.GONE;
    }

    private String getFormattedFilterButtonText(Context context) {
        // Built by repeated concatenation in the order of the selected list.
        String formattedText = "";
        for (IFilterUI filterUI : mFilteringWrapper.getSelectedFilters()) {
            formattedText = concatFilter(formattedText, filterUI.getFilter().getShortName(context));
        }
        return formattedText;
    }

    /**
     * A separator is added only after the first name: "" plus "3D" gives "3D", then "3D" plus "VO"
     * gives "3D, VO".
     */
    private String concatFilter(String text, String filterName) {
        return text + (!TextUtils.isEmpty(text) ? ", " + filterName :
                filterName
        );
    }

    @Override
    public void onSelectedChoice(DialogInterface dialogInterface, int indexSelected, boolean isCheckedItem) {
        List<IFilterUI> tempFilters = mFilteringWrapper.getTempFilters();
        if (isCheckedItem) {
            tempFilters.add(getFilterWithPlace(indexSelected));
        } else {
            // Unchecking removes each temporary entry whose place number equals the row index.
            for (int i = 0; i < tempFilters.size(); i++) {
                if (tempFilters.get(i).getPlaceNumber() == indexSelected)
                    tempFilters.remove(i);
            }
        }
    }

    @Override
    public void onDialogPositiveButtonClicked(DialogInterface dialog) {
        // Commits the dialog's working list before notifying, and the listener receives the
        // wrapper's temporary list.
        mFilteringWrapper.updateSelectedFilters();
        if (mOnFilterSelectedListener != null) {
            mOnFilterSelectedListener.onFilterSelected(mFilteringWrapper.getTempFilters());
        }
    }

    @Override
    public void onDialogNegativeButtonClicked(DialogInterface dialog) {
        // Cancel only dismisses, so toggles made in this dialog are not committed and the selected
        // filters stay as they were.
        dialog.dismiss();
    }

    /**
     * The premium-filter hooks are implemented by subclasses. Whether a premium filter applies is
     * controlled by hasPremiumFilter, set through the constructor.
     */
    protected abstract void activatePremiumFilter();

    protected abstract void deactivatePremiumFilter();

    protected abstract IFilterUI getPremiumFilterUi();
}
