/*
 * Shared contract that lets an ad container drive either list wrapper: place the ad row, mark it
 * inserted, forward data-change notifications, and reset.
 */
package tv.melsadex.sdk.adContainer.adapter;

import tv.melsadex.sdk.adContainer.ExpandableAdapterAdContainer;

public interface MelsadexAdapter {

    void setAdPosition(int position);

    void setAdContainer(ExpandableAdapterAdContainer adContainer);

    void setAdInserted(boolean inserted);

    void notifyDataSetChangedDelegated();

    void notifyDataSetInvalidatedDelegated();

    void clean();

    int getItemCount();

}
