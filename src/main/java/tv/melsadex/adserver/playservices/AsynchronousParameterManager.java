package tv.melsadex.adserver.playservices;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.logger.RemoteLog;

/**
 * This manager is fetching Google Play Services data (location and ad id) . This ressources
 * can be null.
 */
public class AsynchronousParameterManager implements LocationFetcher.LocationListener {

    private static final String TAG = "AsynchParameterManager";


    private Context context;
    private ParametersAvailableListener listener;

    /**
     * Static, so values are shared by every instance for the life of the process. Null means not
     * fetched yet; an empty string means the fetch finished without a value.
     */
    public static String sAdvertisingId;
    public static Boolean sIsOptout;
    public static String sLocation;

    public interface ParametersAvailableListener {
        void asynchronousParametersAvailable();
    }

    public AsynchronousParameterManager(Context context, ParametersAvailableListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private Object invokeMethod(Class clazz, String methodName, Object instance, Class[] parameterTypes, Object... params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method method = clazz.getMethod(methodName, parameterTypes);
        return method.invoke(instance, params);
    }

    private Object invokeMethodOnObject(Object object, String methodName, Class[] parameterTypes, Object... params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return invokeMethod(object.getClass(), methodName, object, parameterTypes, params);
    }

    private Object invokeStaticMethod(String className, String methodName, Class[] parameterTypes, Object... params) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> clazz = Class.forName(className);
        return invokeMethod(clazz, methodName, null, parameterTypes, params);
    }

    /**
     * True once both fetches have finished, failures included, because failures store "" rather
     * than null.
     */
    public boolean isAllRessourcesAvailable() {
        boolean hasAvailableLocation = sLocation != null;
        boolean hasAvailableAdvertisingId = sAdvertisingId != null;
        return hasAvailableLocation && hasAvailableAdvertisingId;
    }

    /**
     * Also requires a non-empty advertising id. An empty location still counts as valid.
     */
    public boolean isAllRessourcesValid() {
        return isAllRessourcesAvailable() && sAdvertisingId != null && !sAdvertisingId.isEmpty();
    }

    /**
     * Start to collect asynchronous data and notify listener when it's fetched or fails
     */
    public void load() {
        // A fetch notifies when it finishes. Only when nothing is fetched does load notify itself,
        // so the listener is called once for one load.
        boolean isFetchingId = sAdvertisingId == null;
        if (isFetchingId) {
            new AdvertisingIdTask().execute();
        }

        // Uses isEmpty rather than a null check, so an earlier location failure ("") is retried.
        // An empty advertising id is not retried.
        if (TextUtils.isEmpty(sLocation)) {
            fetchLocation(context);
        } else if (!isFetchingId) {
            notifyIfAllAvailable();
        }
    }

    /**
     * Notify the listener if the ressources are available
     */
    private void notifyIfAllAvailable() {
        // The listener hears nothing until both values are non-null, and is not told which fetch
        // failed.
        if (listener != null && isAllRessourcesAvailable()) {
            listener.asynchronousParametersAvailable();
        }
    }

    /**
     * Ask Google Play Services to find the latest position (no actual localisation request made)
     */
    private void fetchLocation(Context context) {
        try {
            LocationFetcher locationFetcher = new LocationFetcher(this);
            locationFetcher.requestLocation(context);
        } catch (NoClassDefFoundError error) {
            onResponse(false, "No play services");
        }
    }

    /**
     * Fetch the advertising id info from Google Play Services by reflection.
     * Called from a background thread.
     */
    private Object fetchAdvertisingIdInfo(Context applicationContext) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Called by class name through reflection, so the advertising id client is optional. A
        // missing class throws ClassNotFoundException, which the task catches.
        return invokeStaticMethod("com.google.android.gms.ads.identifier.AdvertisingIdClient", "getAdvertisingIdInfo", new Class[]{Context.class}, applicationContext);
    }


    /**
     * Callback called when the location has been fetched or could not be fetched
     */
    @Override
    public void onResponse(boolean isSuccess, String reason) {
        // On success, reason holds the "latitude,longitude" string. On failure it is a message for
        // the remote log, and location becomes "" so the availability check can still pass.
        if (isSuccess) {
            sLocation = reason;
            ConsoleLog.i(TAG, "Location received : " + sLocation);
        } else {
            // A failure to send the log must not stop the location from being marked as done.
            try {
                RemoteLog.getInstance().sendEvent("loc-fail", false, reason);
            } catch (Exception e) {
                ConsoleLog.w(TAG, "Fail to send event log");
            }
            sLocation = "";
        }

        notifyIfAllAvailable();
    }

    /**
     * This class handle the advertising id fetching on another thread.
     * Used to set advertising id and limit state into the static fields.
     */
    private class AdvertisingIdTask extends AsyncTask<Void, Void, Pair<String, Boolean>> {

        /**
         * Runs on the background thread. Any failure gives ("", false) instead of throwing. If
         * getId succeeds but the limit call fails, the id is kept and the limit stays false.
         */
        protected Pair<String, Boolean> loadAdvertisingId(Void... params) {
            String advertisingId = "";
            Boolean isLimit = false;
            try {
                final Object adClientInfo = fetchAdvertisingIdInfo(context);
                advertisingId = (String) invokeMethodOnObject(adClientInfo, "getId", null);
                isLimit = (Boolean) invokeMethodOnObject(adClientInfo, "isLimitAdTrackingEnabled", null);
            } catch (Throwable t) {
                ConsoleLog.e(TAG, "Exception while getting AdvertisingId", t);
            }

            // Return the result
            return new Pair<>(advertisingId, isLimit);
        }

        /**
         * Runs on the main thread. A null or empty id is stored as "", so sAdvertisingId becomes
         * non-null and load will not fetch it again.
         */
        protected void applyAdvertisingId(Pair<String, Boolean> idData) {
            super.onPostExecute(idData);
            String advertisingId = "";

            if (!TextUtils.isEmpty(idData.first)) {
                ConsoleLog.i(TAG, "Advertising ID retrieved: " + idData.first);
                advertisingId = idData.first;
            } else {
                ConsoleLog.e(TAG, "AdversitingId is not available");
            }

            sAdvertisingId = advertisingId;
            sIsOptout = idData.second;

            notifyIfAllAvailable();
        }

        @Override
        protected void onPostExecute(Pair<String, Boolean> boolStringPair) {
            applyAdvertisingId(boolStringPair);
        }

        @Override
        protected Pair<String, Boolean> doInBackground(Void... voids) {
            return loadAdvertisingId(voids);
        }
    }
}
