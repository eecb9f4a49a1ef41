/*
 * Lists the activities that can handle a share intent and shows them through a RecyclerView
 * adapter; tapping a row calls an optional listener and then launches the chosen activity with a
 * copy of the intent. The constructor queries the package manager once. The manager's click
 * handler and the adapter both read that same list, so an adapter position picks the same entry in
 * both. Call setViewBuilder before the first getAdapter, because the adapter is built once and
 * keeps the builder it was given. The share listener is read only at click time, so it can be set
 * later.
 */
package com.gardenor.core.share.managers;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.gardenor.core.share.R;
import com.gardenor.core.share.models.EasyShareEvent;
import com.gardenor.core.share.models.ShareCandidate;
import com.gardenor.core.share.models.ShareCandidateInfo;
import com.gardenor.core.share.views.EasySharerStyle;

import java.io.Serializable;
import java.util.List;

public class EasySharerManager {

    /**
     * External Click listener called when sharing
     */
    public interface OnShareListener {
        /**
         * Return User selected candidate
         */
        void onShare(@NonNull final EasyShareEvent data);
    }

    /**
     * External View filler, for {@link ViewHolder} views
     */
    public static abstract class ViewBuilder<VHolder extends ViewHolder> implements Serializable {

        /**
         * {@link Adapter#onCreateViewHolder(ViewGroup, int)}
         */
        @NonNull public abstract VHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType);

        /**
         * {@link Adapter#onBindViewHolder(ViewHolder, int)}
         */
        public abstract void onBindViewHolder(@NonNull final VHolder holder, final int position, @NonNull final ShareCandidate item);
    }

    /**
     * Default row filler, used when no custom builder is set; the style passed in decides which
     * row layout is inflated.
     */
    public static class DefaultViewBuilder extends ViewBuilder<DefaultVH> {

        private final EasySharerStyle mStyle;

        public DefaultViewBuilder(EasySharerStyle style) {
            this.mStyle = style;
        }

        @NonNull
        @Override
        public DefaultVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only BOTTOM_SHEET gets the bottom-sheet row; every other style value, including
            // null, falls back to the plain list row.
            int layout = mStyle == EasySharerStyle.BOTTOM_SHEET
                    ? R.layout.easy_sharer_list_bottom_item : R.layout.easy_sharer_list_item;
            // Passing the parent with attachToRoot false gives the row its layout params while
            // leaving attachment to the RecyclerView.
            final View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new DefaultVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultVH holder, int position, @NonNull ShareCandidate item) {
            // The icon comes from the ResolveInfo, and the text is the resolved entry's label
            // rather than the app name.
            holder.image.setImageDrawable(item.getIcon());
            holder.text.setText(item.getInfos().getLabel());
        }
    }

    /**
     * Holds the icon and text views, which are looked up once when the holder is created so that
     * binding does not search the view tree again.
     */
    private static class DefaultVH extends ViewHolder {

        ImageView image;
        TextView text;

        public DefaultVH(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.easy_img);
            text = itemView.findViewById(R.id.easy_txt);
        }
    }

    /**
     * Click listener called when an item is selected
     */
    public interface OnItemClickedListener extends Serializable {
        /**
         * Return Selected item position
         */
        void onItemClick(int position);
    }

    private final Context mContext;
    private final Intent mIntent;
    private final EasySharerStyle mStyle;
    /**
     * Activities resolved for the intent when the manager was built; the list is never refreshed,
     * so apps installed later do not appear.
     */
    private final List<ResolveInfo> mDataModel;
    /**
     * Created lazily by getAdapter and then reused for the life of this manager.
     */
    private Adapter<? extends ViewHolder> mAdapter;
    private ViewBuilder<?> mViewBuilder = null;
    private OnShareListener mShareListener = null;

    /**
     * Constructor
     *
     * @param context   Current Context
     * @param intent    Share intent containing Title and Body for your Text and / or Uri and all
     * @param style     Share intent style, see {@link EasySharerStyle}
     */
    @SuppressLint("QueryPermissionsNeeded")
    public EasySharerManager(@NonNull final Context context,
                             @NonNull final Intent intent,
                             @NonNull EasySharerStyle style) {

        this.mContext = context;
        this.mIntent = intent;
        this.mDataModel = mContext.getPackageManager().queryIntentActivities(intent, 0);
        this.mStyle = style;
    }

    /**
     * Set the view holder builder of your choice
     */
    public void setViewBuilder(@NonNull ViewBuilder<?> builder) {
        this.mViewBuilder = builder;
    }

    /**
     * Set the external listener
     */
    public void setOnShareListener(@NonNull OnShareListener listener) {
        this.mShareListener = listener;
    }

    /**
     * Get adapter to bind in custom RecyclerView
     * <p>
     *
     * @see #setViewBuilder
     * @see #setOnShareListener
     */
    @NonNull
    public RecyclerView.Adapter getAdapter() {

        // Once cached, the adapter ignores later setViewBuilder calls because it keeps the builder
        // it was created with.
        if (mAdapter == null) {
            if (mViewBuilder != null) {
                // Both branches hand over the same list and click handler; they differ only in
                // which builder fills the rows.
                mAdapter = new Adapter<>(mContext, mViewBuilder, mDataModel, mOnClickListItem);
            } else {
                mAdapter = new EasySharerManager.Adapter<>(mContext, new DefaultViewBuilder(mStyle), mDataModel, mOnClickListItem);
            }
        }

        return mAdapter;
    }

    /**
     * Action called on {@link ViewHolder} clicked, then call external listener to end job
     */
    private final OnItemClickedListener mOnClickListItem = new OnItemClickedListener() {

        @Override
        public void onItemClick(int position) {

            // The position is the adapter position of the clicked holder, which indexes the same
            // list that the adapter binds from.
            final ResolveInfo intent = mDataModel.get(position);

            // The listener runs before the target activity is started, and the activity is
            // launched whether or not a listener is set.
            if (mShareListener != null) {
                mShareListener.onShare(new EasyShareEvent(mIntent, ShareCandidateInfo.from(mContext, intent)));
            }

            mContext.startActivity(buildSendIntent(intent, mIntent));
        }
    };

    /**
     * Generic over the holder type, so a custom ViewBuilder can supply its own holder class while
     * this adapter keeps the data and click wiring.
     */
    public static class Adapter<VH extends ViewHolder> extends RecyclerView.Adapter<VH> {

        private final Context mContext;
        private final List<ResolveInfo> mDataModel;
        private final ViewBuilder<VH> mViewBuilder;
        private final OnItemClickedListener mOnItemClickedListener;

        public Adapter(@NonNull Context context, @NonNull ViewBuilder<VH> viewBuilder,
                       @Nullable List<ResolveInfo> list, @NonNull OnItemClickedListener listener) {
            mContext = context;
            mDataModel = list;
            mViewBuilder = viewBuilder;
            mOnItemClickedListener = listener;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return mViewBuilder.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {

            // Build
            final PackageManager mPackageManager = mContext.getPackageManager();
            // The icon and the candidate info are loaded again on every bind; nothing is cached
            // between binds.
            final ResolveInfo infos = mDataModel.get(position);
            final ShareCandidate item = new ShareCandidate(infos.loadIcon(mPackageManager), ShareCandidateInfo.from(mContext, infos));
            mViewBuilder.onBindViewHolder(holder, position, item);

            // Click listener
            holder.itemView.setOnClickListener(view -> mOnItemClickedListener.onItemClick(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // A null list shows as an empty adapter instead of failing.
            return mDataModel == null ? 0 : mDataModel.size();
        }
    }

    /**
     * Copies the share intent and points it at exactly one resolved activity. For example, package
     * p with activity class p.Share becomes ComponentName(p, p.Share), so the system delivers the
     * intent to that activity without showing a chooser.
     */
    private Intent buildSendIntent(ResolveInfo info, Intent mIntent) {
        final ActivityInfo activity = info.activityInfo;
        final String packName = activity.packageName;
        final String packageActivity = activity.name;
        final Intent intent = new Intent(mIntent); // copy, the original intent stays unchanged
        intent.setComponent(new ComponentName(packName, packageActivity));
        // The package is also set so that the copy stays restricted to the chosen app's package.
        intent.setPackage(packName);
        return intent;
    }
}
