package com.gardenor.ccgsocle.generated.callback;

/**
 * A long click listener of a binding: hands the long click to the binding with the id of the
 * view's expression, which tells whether it was consumed.
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    /**
     * This is the id of the expression in the binding that handles this view.
     */
    final int mSourceId;

    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        // The Listener's answer is returned as it is: true consumes the long click, false lets the
        // view go on with it.
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
    }
}
