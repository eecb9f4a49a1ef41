/*
 * Timer task for replay streams. Each run stamps the current time and hands the previous and
 * current stamps to reportPosition, which asks the tagger for its position callback unless
 * cancelled. On the first run the previous stamp is 0. updatePosition stores the latest position
 * and clears pending.
 */
package fr.evdevio.mesure.library.android.tagger.impl;

public class PositionProbe extends ProbeTask {

    private long lastTime = 0;
    private int position = 0;

    public PositionProbe(StreamingTagImpl streamingTagImpl) {
        this.tagger = streamingTagImpl;
    }

    @Override
    public void updatePosition(final int currentPosition) {
        pending = false;
        this.position = currentPosition;
    }

    protected void reportPosition(long previousTimeStamp, long currentTimeStamp) {
        if (cancelled) {
            return;
        }

        // POSITION:
        tagger.getPositionCallback();
    }

    @Override
    public void run() {
        long currentTimeStamp = System.currentTimeMillis();
        reportPosition(lastTime, currentTimeStamp);
        lastTime = currentTimeStamp;
    }
}
