package tv.melsadex.sdk.adContainer.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives the ad item the whole row of a grid; the other items keep the spans of the host's lookup,
 * read at their position in the host's data.
 */
public class MelsadexSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final GridLayoutManager layoutManager;
    private final GridLayoutManager.SpanSizeLookup delegate;
    private final int adPosition;

    public MelsadexSpanSizeLookup(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup delegate, int adPosition) {
        this.layoutManager = layoutManager;
        this.delegate = delegate;
        this.adPosition = adPosition;
    }

    @Override
    public int getSpanSize(int position) {
        if (position == adPosition) {
            // Taking the full span count puts the ad alone on its row.
            return layoutManager.getSpanCount();
        }
        // Items after the ad shift back one to match the host's data: with the ad at 3, position 5
        // asks the host for item 4.
        return delegate.getSpanSize(position > adPosition ? position - 1 : position);
    }
}
