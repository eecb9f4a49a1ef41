/*
 * Base for the per-tagger timer probes: it shares the owning tagger and two flags, and cancelProbe
 * only sets cancelled, which subclasses check in run.
 */
package fr.evdevio.mesure.library.android.tagger.impl;

import java.util.TimerTask;

public abstract class ProbeTask extends TimerTask {

    protected StreamingTagImpl tagger;

    protected boolean pending = false;

    protected boolean cancelled = false;


    public void cancelProbe() {
        cancelled = true;
    }


    public abstract void updatePosition(int currentPosition);

}
