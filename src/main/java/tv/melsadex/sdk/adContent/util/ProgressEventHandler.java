/*
 * Reports elapsed whole seconds to a listener by re-posting one runnable on a Handler every
 * intervalMs. Time is counted in interval steps rather than read from a clock, and each second
 * number is reported at most once. start posts the runnable and stop removes it. stop keeps
 * elapsedMillis and lastReportedSecond, so a later start resumes the count.
 */
package tv.melsadex.sdk.adContent.util;

import android.os.Handler;

public class ProgressEventHandler {

    public interface Listener {
        void onProgress(int currentSecond);
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so ticks
     * run on that thread.
     */
    protected Handler handler = new Handler();
    private Listener listener;
    private long intervalMs;
    private double elapsedMillis = 0;
    private int lastReportedSecond = 0;
    private boolean running = false;

    // To handle progress events we will use a handler that iterate each intervalMs a runnable
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The first run comes right after start with no delay and still adds a full interval,
            // so progress runs one interval ahead of real time.
            elapsedMillis += intervalMs;
            notifyProgress();
            if (handler != null) {
                handler.postDelayed(this, intervalMs);
            }
        }
    };

    public ProgressEventHandler(Listener listener, long intervalMs) {
        this.listener = listener;
        this.intervalMs = intervalMs;
    }

    public void start() {
        if (handler == null) {
            handler = new Handler();
        }
        // The running flag stops a second start from posting a second chain of the runnable.
        if (running) return;
        running = true;
        handler.post(progressRunnable);
    }

    public void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    private void notifyProgress() {
        // A second is reported only when the whole-second count passes the last one reported: with
        // 250 ms steps, 1 arrives on the fourth tick; with 1500 ms steps, 1 and then 3 are
        // reported and 2 is skipped.
        if ((int) (elapsedMillis / 1000) > lastReportedSecond) {
            lastReportedSecond = (int) (elapsedMillis / 1000);
            if (listener != null) {
                listener.onProgress(lastReportedSecond);
            }
        }
    }
}
