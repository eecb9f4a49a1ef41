/*
 * Wraps a BaseAdapter for a ListView and splices one ad row in at adPosition. Rows before it map
 * to the same wrapped position, the ad row is served by a single AdapterAdContentView, and rows
 * after it map to position minus one. The ad container sets the position, the container and the
 * inserted flag; until the ad is inserted, its row is squeezed to one pixel high. Data-set
 * observers and notifications go to the wrapped adapter, and clean() pushes adPosition out of
 * range so the list behaves like the plain wrapped list.
 */
package tv.melsadex.sdk.adContainer.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.adContainer.ExpandableAdapterAdContainer;
import tv.melsadex.sdk.adContent.views.AdContentView;
import tv.melsadex.sdk.adContent.views.AdapterAdContentView;
import tv.melsadex.utils.MelsadexRes;

public class MelsadexListViewAdapter extends BaseAdapter implements SectionIndexer, MelsadexAdapter {

    /**
     * The <code>ListAdapter</code> being wrapped to support ad insertion.
     */
    private final BaseAdapter wrappedAdapter;

    /**
     * The <code>layoutInflater</code> obviously
     */
    private LayoutInflater layoutInflater;

    /**
     * The <code>context</code> obviously
     */
    private Context context;

    /**
     * The ad view
     */
    private AdapterAdContentView adView;

    private ListView listView;

    /**
     * If the ad has been inserted
     */
    private boolean adInserted;

    /**
     * Position of the ad (inserted inside the list view)
     */
    private int adPosition;

    /**
     * The current AdContainer
     */
    private ExpandableAdapterAdContainer adContainer;

    /**
     * The list view is kept so isAdVisible can read its visible range. The ad view is built and
     * bound here while adInserted is false and adContainer is still null, so it starts one pixel
     * high.
     */
    public MelsadexListViewAdapter(Context context, BaseAdapter delegateAdapter, ListView listView) {
        this.context = context;
        wrappedAdapter = delegateAdapter;
        this.listView = listView;
        layoutInflater = LayoutInflater.from(context);
        adInserted = false;

        // The ad view is inflated when the adapter is created
        adView = (AdapterAdContentView) layoutInflater.inflate(MelsadexRes.getResId(this.context, "layout", "melsadex_ad_view_adapter"), null);
        if (adView != null) {
            adView.setId(MelsadexRes.getResId(this.context, "id", "melsadex_NativeVideoLayout"));
        }
        onBindListViewNativeVideoLayout(adView);
    }

    /**
     * The position counts list rows with the ad included and is not bounds-checked; any value past
     * the wrapped count hides the ad.
     */
    @Override
    public void setAdPosition(int position) {
        this.adPosition = position;
    }

    @Override
    public void setAdContainer(ExpandableAdapterAdContainer adContainer) {
        this.adContainer = adContainer;
    }

    /**
     * For the MelsadexAdapter contract, the item count is the list count including the ad row.
     */
    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getCount() {
        // A position beyond the wrapped count leaves no ad row, and a position equal to the count
        // puts the ad last. Example: 5 wrapped items with adPosition 2 give 6 rows, where row 2 is
        // the ad and row 5 shows wrapped item 4. Until setAdPosition is called, adPosition is 0,
        // so the ad is the top row.
        if (adPosition > wrappedAdapter.getCount()) {
            return wrappedAdapter.getCount();
        }

        return wrappedAdapter.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The ad row has no data item, so callers get the boxed Integer -1.
        if (position == adPosition) {
            return -1;
        }
        else if (position > adPosition) {
            return wrappedAdapter.getItem(position - 1);
        }
        else {
            return wrappedAdapter.getItem(position);
        }
    }

    @Override
    public long getItemId(int position) {
        if (position > adPosition) {
            return wrappedAdapter.getItemId(position - 1);
        }
        else if (position == adPosition) {
            // The ad row's id is simply its row position.
            return position;
        }
        else {
            return wrappedAdapter.getItemId(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call for the ad row returns the same adView instance, rebinding it each time so a
        // later setAdInserted or container takes effect.
        if (position == adPosition) {
            if (adView == null) {
                adView = (AdapterAdContentView) layoutInflater.inflate(MelsadexRes.getResId(this.context, "layout", "melsadex_ad_view_adapter"), null);
                adView.setId(MelsadexRes.getResId(this.context, "id", "melsadex_NativeVideoLayout"));
            }

            onBindListViewNativeVideoLayout(adView);
            return adView;
        }
        else if (position > adPosition) {
            // Example: with adPosition 2, list row 5 asks the wrapped adapter for item 4.
            position --;
        }
        // From here on, position refers to the wrapped adapter

        if (adContainer != null && !isAdVisible() && adInserted) {
            adContainer.onStateSaved((Bundle) null);
        }

        if (convertView instanceof AdContentView) {
            // The ad view is not recycled by the wrapped adapter
            convertView = null;
        }

        return wrappedAdapter.getView(position, convertView, parent);
    }

    public boolean isAdVisible() {
        // Both ends of the visible range are inclusive, so a partly shown first or last row counts
        // as visible.
        int firstPosition = listView.getFirstVisiblePosition();
        int lastPosition = listView.getLastVisiblePosition();

        return adPosition >= firstPosition && adPosition <= lastPosition;
    }

    @Override
    public void setAdInserted(boolean inserted) {
        this.adInserted = inserted;
    }

    public void onBindListViewNativeVideoLayout(final AdapterAdContentView adView) {
        // Before insertion the row is laid out at one pixel high. Fresh AbsListView.LayoutParams
        // are used because the view may have been inflated without a parent.
        if (!adInserted) {
            ConsoleLog.d("MelsadexInReadAdapter", "Ad Not inserted, setting default height");

            final AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT
            );

            lp.height = 1;

            adView.setLayoutParams(lp);
            adView.requestLayout();
        } else {
            ConsoleLog.d("MelsadexInReadAdapter", "Ad inserted");
        }

        // This runs in both states and hands over the current container, which is null when called
        // from the constructor or after clean().
        adView.setLayoutListener(adContainer, true);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrappedAdapter.areAllItemsEnabled();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return wrappedAdapter.getDropDownView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        // The drop-down view is looked up with the unshifted position; view types use the
        // shifted position, and the ad row gets the reserved type.
        if (position == adPosition) {
            // Returning the wrapped count gives the ad the one type just past the wrapped types
            // 0..n-1, which is why getViewTypeCount adds one.
            return wrappedAdapter.getViewTypeCount();
        }
        return wrappedAdapter.getItemViewType(position > adPosition ? position - 1 : position);
    }

    @Override
    public int getViewTypeCount() {
        return wrappedAdapter.getViewTypeCount() + 1;
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        // Only the wrapped adapter is consulted. Example: with adPosition 0 and no wrapped items,
        // getCount is 1 but isEmpty is true.
        return wrappedAdapter.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        // The ad row is always enabled; every other row asks the wrapped adapter at the shifted
        // position.
        if (position == adPosition) {
            return true;
        }
        return wrappedAdapter.isEnabled(position > adPosition ? position - 1 : position);
    }

    /**
     * Calls <code>super.notifyDataSetChanged()</code> and
     * <code>delegate.notifyDataSetChanged()</code>.
     *
     * @see BaseAdapter#notifyDataSetChanged()
     */
    @Override
    public void notifyDataSetChanged() {
        // Because registration is forwarded, BaseAdapter's own observer list gets nothing from
        // this class; the wrapped call is what reaches the list.
        super.notifyDataSetChanged();

        // Observers are registered on the delegate, so it is always notified.
        wrappedAdapter.notifyDataSetChanged();
    }

    /**
     * Calls {@link #notifyDataSetChanged()}.
     */
    public void notifyDataSetChangedDelegated() {
        notifyDataSetChanged();
    }

    /**
     * Propagates the notification to the delegate.
     */
    @Override
    public void notifyDataSetInvalidated() {
        // Unlike notifyDataSetChanged, super is not called here.
        wrappedAdapter.notifyDataSetInvalidated();
    }

    /**
     * Calls {@link #notifyDataSetInvalidated()}.
     */
    @Override
    public void notifyDataSetInvalidatedDelegated() {
        notifyDataSetInvalidated();
    }

    /** Complete delegation **/

    /**
     * Registers the observer on the <code>delegate</code>.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The ListView's observer ends up on the wrapped adapter, so the list also refreshes when
        // the wrapped adapter sends its own notifications.
        wrappedAdapter.registerDataSetObserver(observer);
    }

    /**
     * Unregisters the observer from the <code>delegate</code>.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.unregisterDataSetObserver(observer);
    }

    /** SectionIndexer **/

    /**
     * @see SectionIndexer#getPositionForSection(int)
     */
    @Override
    public int getPositionForSection(int section) {
        // Section positions are passed and returned without the ad shift; the result is 0 when the
        // wrapped adapter is not a SectionIndexer.
        return (wrappedAdapter instanceof SectionIndexer)
                ? ((SectionIndexer) wrappedAdapter).getPositionForSection(section)
                : 0;
    }

    /**
     * @see SectionIndexer#getSectionForPosition(int)
     */
    @Override
    public int getSectionForPosition(int position) {
        return (wrappedAdapter instanceof SectionIndexer)
                ? ((SectionIndexer) wrappedAdapter).getSectionForPosition(position)
                : 0;
    }

    /**
     * @see SectionIndexer#getSections()
     */
    @Override
    public Object[] getSections() {
        // Returned when the wrapped adapter has no sections.
        Object[] whiteSpace = new Object[0];

        return (wrappedAdapter instanceof SectionIndexer)
                ? ((SectionIndexer) wrappedAdapter).getSections()
                : whiteSpace;
    }

    @Override
    public void clean() {
        // No row is the ad any more: past any count, every position passes straight through.
        adPosition = Integer.MAX_VALUE;
        // Without a container, the next bind of the ad view passes null to setLayoutListener, and
        // getView stops saving state.
        adContainer = null;
        adInserted = false;
    }
}
