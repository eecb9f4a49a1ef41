/*
 * Stand-in for ExoPlayer's Cast extension (com.google.android.exoplayer2.ext.cast, not served):
 * turns a player item into a Cast queue item and back.
 */
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.MediaQueueItem;

public interface MediaItemConverter {

    MediaQueueItem toMediaQueueItem(MediaItem mediaItem);

    MediaItem toMediaItem(MediaQueueItem mediaQueueItem);
}
