package tv.melsadex.logger;

import android.content.Context;

/**
 * Diagnostic events of the SDK (a failed location fetch, the scroll listener in use). The code
 * names no server for them, so each event is written to the console log with the application it
 * comes from.
 */
public class RemoteLog {

    private static RemoteLog instance;
    private String appId;

    private RemoteLog() {
    }

    public static RemoteLog getInstance() {
        // Created on first use; every later call returns this same instance.
        if (instance == null) {
            instance = new RemoteLog();
        }
        return instance;
    }

    /**
     * The first context given names the application in later events.
     */
    public static RemoteLog getInstance(Context context) {
        RemoteLog remoteLog = getInstance();
        // Once set, appId is never replaced. A null context leaves it unset.
        if (remoteLog.appId == null && context != null) {
            remoteLog.appId = context.getPackageName();
        }
        return remoteLog;
    }

    public void sendEvent(String name, boolean isInfo) {
        sendEvent(name, isInfo, null);
    }

    public void sendEvent(String name, boolean isInfo, String details) {
        // Until a context has been given, appId prints as "null".
        String message = name + " app:" + appId + (details != null ? " " + details : "");
        // Info events go out at info level, all others at warning level.
        if (isInfo) {
            ConsoleLog.i("RemoteLog", message);
        } else {
            ConsoleLog.w("RemoteLog", message);
        }
    }
}
