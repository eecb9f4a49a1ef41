/*
 * Shows a theater's fares in a single-column list with no paging and no swipe-to-refresh. The
 * theater comes in through the fragment arguments and is written back on save, so it survives
 * recreation. requestPage hands the base fragment either a copy of the fares or one
 * EmptyParcelable placeholder. The inner adapter picks a fare row or an empty row from each data
 * item's type, and it tracks one expanded fare position that moves with clicks.
 */
package com.gardenor.ccgsocle.fragments.mytheater;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.interfaces.IFare;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.utils.parcelables.EmptyParcelable;
import com.gardenor.ccgsocle.views.viewholders.mytheater.FareViewHolder;
import com.gardenor.ccgsocle.views.viewholders.ondisplay.EmptyViewHolder;
import com.gardenor.core.recycler.adapters.EasyAdapter;
import com.gardenor.core.recycler.fragments.EasyRecyclerFragment;
import com.gardenor.core.recycler.views.EasyRecyclerContainerView;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.List;

public class FaresFragment extends EasyRecyclerFragment<Parcelable> {

    private ITheater mTheater;

    public static FaresFragment getInstance(ITheater theater) {
        FaresFragment fragment = new FaresFragment();
        new BundleManager()
                .attachTheater(theater)
                .into(fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state takes priority over the arguments, and onSaveInstanceState writes the
        // theater back, so either source yields the same theater.
        BundleManager bundleManager = savedInstanceState != null
                ? new BundleManager().from(savedInstanceState)
                : new BundleManager().from(this);
        mTheater = bundleManager.extractTheater();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        new BundleManager()
                .attachTheater(mTheater)
                .into(outState);
    }

    @Override
    public boolean isPageable() {
        return false;
    }

    @Override
    protected boolean hasSwipeToRefresh() {
        return false;
    }

    @Override
    public int getNbColumns() {
        return 1;
    }

    @Override
    protected Class<?> getDataClass() {
        return Parcelable.class;
    }

    @Override
    protected EasyAdapter<?> createAdapter(EasyRecyclerContainerView<Parcelable> view) {
        return new Adapter();
    }

    @Override
    public void requestPage(boolean needCache) {
        // The list never ends up empty: 3 fares give 3 data items, while no fares give a single
        // EmptyParcelable, which getItemViewType turns into the empty row.
        if (!IterUtil.isEmpty(mTheater.getFares())) {
            onPageLoaded(new ArrayList<>(mTheater.getFares()));
        } else {
            List<Parcelable> emptyList = new ArrayList<>();
            emptyList.add(new EmptyParcelable());
            onPageLoaded(emptyList);
        }
    }

    private class Adapter extends EasyAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        private static final int TYPE_FARE = 0;
        private static final int TYPE_EMPTY = 1;

        /**
         * NO_POSITION is negative, so onClick's check for a value of zero or more means a fare row
         * has already been expanded.
         */
        private int expandedPosition = RecyclerView.NO_POSITION;


        @Override
        public int getItemViewType(int position) {
            // The view type comes from the data list, not from mTheater, so the placeholder item
            // maps to TYPE_EMPTY.
            if (FaresFragment.this.getData().get(position) instanceof IFare) {
                return TYPE_FARE;
            }
            return TYPE_EMPTY;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_FARE) {
                View view = inflater.inflate(R.layout.item_fare, parent, false);
                // The adapter itself handles clicks, and onClick casts the view's tag to
                // FareViewHolder, so fare rows must carry their holder as their tag.
                view.setOnClickListener(this);
                return new FareViewHolder(view);
            }
            View view = inflater.inflate(R.layout.item_empty_fare, parent, false);
            return new EmptyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only fare rows are bound; the fare is read by position from mTheater, which lines up
            // with the data list because requestPage copied that list in the same order.
            if (holder instanceof FareViewHolder) {
                ((FareViewHolder) holder).bind(mTheater.getFares().get(position), position, expandedPosition);
            }
        }

        @Override
        public int getItemCount() {
            // Mirrors requestPage: the fare count when there are fares, otherwise 1 for the
            // placeholder row.
            if (!IterUtil.isEmpty(mTheater.getFares())) {
                return mTheater.getFares().size();
            }
            return 1;
        }

        @Override
        public void onClick(View v) {
            FareViewHolder fareViewHolder = (FareViewHolder) v.getTag();
            // The old expanded row is rebound first so it can collapse, then the clicked row is
            // rebound. For example, if row 2 is expanded and row 4 is clicked, rows 2 and 4 both
            // refresh and 4 becomes the expanded row. Clicking the expanded row again refreshes it
            // and leaves it expanded.
            if (expandedPosition >= 0) {
                notifyItemChanged(expandedPosition);
            }
            expandedPosition = fareViewHolder.getAdapterPosition();
            notifyItemChanged(expandedPosition);
        }

        @Override
        public int getScrollableHeaderCount() {
            return 0;
        }

        @Override
        public boolean isFullLine(int position) {
            return false;
        }
    }
}
