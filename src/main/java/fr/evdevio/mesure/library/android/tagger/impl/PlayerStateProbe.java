/*
 * Timer task that, on each tick until cancelled, asks the streaming tagger for its player-state
 * callback; a position update only clears the pending flag.
 */
package fr.evdevio.mesure.library.android.tagger.impl;

public class PlayerStateProbe extends ProbeTask {


    public PlayerStateProbe(StreamingTagImpl streamingTagImpl) {
        this.tagger = streamingTagImpl;
    }

    @Override
    public void updatePosition(final int currentPosition) {
        pending = false;
    }

    @Override
    public void run() {

        if (cancelled) {
            return;
        }

        // STATE:
        tagger.getPlayerStateCallback();

    }
}
