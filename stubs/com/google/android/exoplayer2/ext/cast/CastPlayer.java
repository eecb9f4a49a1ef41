/*
 * Stand-in for ExoPlayer's Cast extension (com.google.android.exoplayer2.ext.cast, not served): the
 * player of a Cast session. No Cast device can be reached here, so no session ever becomes
 * available: the player stays idle and its listener is never called.
 */
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.framework.CastContext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CastPlayer extends SimpleBasePlayer {

    @Nullable
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext, MediaItemConverter mediaItemConverter) {
        super(Looper.getMainLooper());
    }

    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public boolean isCastSessionAvailable() {
        return false;
    }

    /**
     * Only release is available here; the Cast player also offers playback commands.
     */
    @Override
    protected State getState() {
        return new State.Builder()
                .setAvailableCommands(new Player.Commands.Builder().add(Player.COMMAND_RELEASE).build())
                .build();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        return Futures.immediateVoidFuture();
    }
}
