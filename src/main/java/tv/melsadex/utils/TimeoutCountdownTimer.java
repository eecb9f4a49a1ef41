package tv.melsadex.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls onTimeout on the main thread once the given time has passed since start, unless cancelled
 * before; start again re-arms it for the whole time.
 */
public abstract class TimeoutCountdownTimer {

    private final long millis;
    /**
     * Bound to the main looper, so onTimeout runs on the main thread whichever thread calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean timeout;
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            timeout = true;
            onTimeout();
        }
    };

    public TimeoutCountdownTimer(long millis) {
        this.millis = millis;
    }

    protected abstract void onTimeout();

    public void start() {
        // Removing first keeps at most one pending run, so two starts never fire twice.
        handler.removeCallbacks(timeoutRunnable);
        timeout = false;
        handler.postDelayed(timeoutRunnable, millis);
    }

    /**
     * timeout is left as it is: after a fired timeout, isTimeout stays true until the next start.
     */
    public void cancel() {
        handler.removeCallbacks(timeoutRunnable);
    }

    public boolean isTimeout() {
        return timeout;
    }
}
