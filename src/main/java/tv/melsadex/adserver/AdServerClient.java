/*
 * Fetches one video ad for the slot set by setPlacement and reports it to the listeners. getAd
 * starts a timeout timer and, if the AsynchronousParameterManager has not finished loading, waits
 * until asynchronousParametersAvailable replays it. Otherwise it sends a GET with pid, slot,
 * deviceid and bundleid as query parameters to the ad server. The network callbacks parse the
 * JSON/VAST answer and post the outcome to the main thread through a Handler. The cancelled,
 * waitingForParameters and parsingVast flags and timeoutTimer are shared between the network
 * thread, the main thread and the timer, so every late callback re-checks cancelled before
 * reporting.
 */
package tv.melsadex.adserver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;

import com.google.gson.Gson;

import java.net.SocketTimeoutException;

import tv.melsadex.adserver.adData.VideoAdContentData;
import tv.melsadex.adserver.parser.json.JsonAdResponse;
import tv.melsadex.adserver.parser.params.placement.PlacementParams;
import tv.melsadex.adserver.parser.params.publisher.PublisherParams;
import tv.melsadex.adserver.playservices.AsynchronousParameterManager;
import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.network.NetworkCall;
import tv.melsadex.network.NetworkCallback;
import tv.melsadex.network.NetworkFactory;
import tv.melsadex.network.NetworkRequest;
import tv.melsadex.network.NetworkResponse;
import tv.melsadex.utils.DeviceUtility;
import tv.melsadex.utils.MelsadexError;
import tv.melsadex.utils.TimeoutCountdownTimer;

public class AdServerClient implements AsynchronousParameterManager.ParametersAvailableListener, NetworkCallback {

	private static String logTag = "AdServerClient";

	/**
	 * Set by cancel() and by the timer's onTimeout, cleared by getAd; both network callbacks test
	 * it so answers arriving after a cancel or timeout are dropped.
	 */
	private boolean cancelled;
	/**
	 * True while a getAd is deferred for missing parameters; it also keeps the running timer alive
	 * when that getAd is replayed.
	 */
	private boolean waitingForParameters;
	/**
	 * Set on the network thread just before VAST parsing, so a timeout firing during the parse
	 * reports VastParseTimeout instead of Timeout.
	 */
	private boolean parsingVast;

	private int timeoutMillis = 7000;

	/**
	 * Kept so cancel() can abort the request in flight.
	 */
	private NetworkCall currentCall = null;
	private String slotId;
	private String placementId;
	private AdServerListener listener;
	private AdServerResponseListener responseListener;
	private AdServerRequestInterceptor interceptor;
	private AsynchronousParameterManager parameterManager;
	private TimeoutCountdownTimer timeoutTimer;

	// The melsadex.adserver.url setting (system property, else environment variable
	// MELSADEX_ADSERVER_URL) points the SDK at another ad server, such as a stand-in on this machine.
	private final String serverSetting = System.getProperty("melsadex.adserver.url", System.getenv("MELSADEX_ADSERVER_URL"));
	private String serverUrl = serverSetting != null ? serverSetting : "https://r.adserver.example";
	private Context context;
	private NetworkFactory networkFactory;
	private Handler handler;

	/**
	 * pid, publisherId and debugAdTag go into static fields, so every client in the process shares
	 * them and the latest constructor wins.
	 */
	public AdServerClient(Context context, AdServerListener listener, int timeoutMillis, String publisherId, String debugAdTag, String pid) {
		PublisherParams.publisherId = publisherId;
		PublisherParams.debugAdTag = debugAdTag;
		PlacementParams.pid = pid;
		this.context = context;
		this.listener = listener;
		DeviceUtility.getDeviceUserAgent(context);
		this.handler = new Handler(this.context.getMainLooper());
		this.parameterManager = new AsynchronousParameterManager(this.context, this);
		// Parameter loading starts here; its completion comes back through
		// asynchronousParametersAvailable.
		this.parameterManager.load();
		this.waitingForParameters = false;
		this.parsingVast = false;
		this.timeoutMillis = timeoutMillis;
		this.networkFactory = new NetworkFactory();
	}

	/**
	 * Sends the ad request for the placement when a network is up, the answer going to the given
	 * callback; it returns false only when there is no connection.
	 */
	boolean requestIfConnected(NetworkCallback networkCallback) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which counts as offline.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			NetworkRequest.Builder builder = networkFactory.createNetworkRequestBuilder();
			// A missing builder is reported through the callback and still returns true, so getAd
			// does not add a ConnectionError; onFailure maps the NullPointerException to
			// AdServerError.
			if (builder == null) {
				networkCallback.onFailure(null, new NullPointerException("Unable to instantiate a " + NetworkRequest.Builder.class.getSimpleName()));
				return true;
			}
			// Uri.Builder percent-encodes each value; the parameters are appended in the order
			// pid, slot, deviceid, bundleid.
			String url = Uri.parse(serverUrl).buildUpon().appendQueryParameter("pid", PlacementParams.pid)
					.appendQueryParameter("slot", slotId).appendQueryParameter("deviceid", AsynchronousParameterManager.sAdvertisingId)
					.appendQueryParameter("bundleid", DeviceUtility.getAppId(context)).build().toString();
			currentCall = networkFactory.createNetworkClient().newCall(builder.url(url).build());
			// enqueue returns at once; the outcome arrives later in onResponse or onFailure of the
			// given callback.
			currentCall.enqueue(networkCallback);
			return true;
		} else {
			ConsoleLog.e(logTag, "No network connection");
			return false;
		}
	}

	@Override
	public void asynchronousParametersAvailable() {

		// Any failed or invalid parameter load ends the pending request with InternalError,
		// reported to the last stored responseListener even if no request was waiting.
		if(parameterManager.isAllRessourcesAvailable() && parameterManager.isAllRessourcesValid()) {
			// waitingForParameters is still true here, so getAd keeps the original timer and the
			// timeout counts from the first call.
			if(waitingForParameters) getAd(responseListener); // performing the ad request that was waiting for the parameters
		}else{
			ConsoleLog.e(logTag, "All parameters ressources are not available");
			if (timeoutTimer != null) {
				timeoutTimer.cancel();
			}
			if (responseListener != null) {
				responseListener.onFailure(MelsadexError.InternalError);
			}
		}
	}

	/**
	 * Cancels the request sent to the ad server, is asynchronous and will not send an instance of NetworkCallback
	 */
	public void cancel() {
		ConsoleLog.d(logTag, "Cancel AdServer call");
		// Set before anything else so callbacks already running or already posted are discarded at
		// their cancelled checks.
		cancelled = true;
		if (currentCall != null) {
			// The abort runs on a new thread so cancel() returns without waiting on the network
			// layer.
			new Thread(new Runnable() {
				public void run() {
					try {
						currentCall.cancel(null);
						return;
					} catch (Exception e) {
						ConsoleLog.e(AdServerClient.logTag, "Error while cancelling request", e);
						return;
					}
				}
			}).start();
		}
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
		}
		waitingForParameters = false;
		parsingVast = false;
	}

	public void getAd(final AdServerResponseListener responseListener)
	{
		cancelled = false;
		// Without setPlacement the call ends here silently: no timer, no request, no callback.
		if(slotId == null || placementId == null) return;
		// The timer and both network callbacks report to this stored listener.
		this.responseListener = responseListener;
		// Only one timer runs at a time; a new getAd stops any earlier one and starts a fresh one,
		// except when it replays a request that was waiting for the parameters.
		if (timeoutTimer != null && !waitingForParameters) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
		if (timeoutTimer == null) {
			timeoutTimer = new TimeoutCountdownTimer(timeoutMillis) {
				@Override
				protected void onTimeout() {
					// Marks the request cancelled so a response that still arrives after the
					// timeout is ignored.
					cancelled = true;
					waitingForParameters = false;
					if (AdServerClient.this.responseListener != null) {
						if (parsingVast) {
							AdServerClient.this.responseListener.onFailure(MelsadexError.VastParseTimeout);
						} else {
							AdServerClient.this.responseListener.onFailure(MelsadexError.Timeout);
						}
					}
					parsingVast = false;
					// Cleared so the next getAd creates a fresh timer.
					timeoutTimer = null;
				}
			};
			timeoutTimer.start();
		}
		// We wait for the additional parameters request of the parameter manager to be orchestrated
		if (!parameterManager.isAllRessourcesAvailable()) {
			ConsoleLog.i(logTag, "Waiting for additionals parameters to succed");
			// The timer keeps running while waiting, so a slow parameter load still ends in a
			// Timeout failure.
			waitingForParameters = true;
			return;
		}

		if (!parameterManager.isAllRessourcesValid()) {
			MelsadexError errorReason = MelsadexError.InternalError;
			// The detail text is stored on the shared InternalError constant;
			// FunnelTracker.trackError later appends it to the beacon action.
			errorReason.setAdditionalError("All ressources not available");

			if (responseListener != null) {
				responseListener.onFailure(errorReason);
			}
			timeoutTimer.cancel();
			return;
		}

		// Cleared so the next getAd cancels and replaces this timer instead of reusing it.
		waitingForParameters = false;

		// False only when there is no network.
		if (!requestIfConnected(this)) {
			ConsoleLog.e(logTag, "Server not reachable");
			if (responseListener != null) {
				responseListener.onFailure(MelsadexError.ConnectionError);
			}
			timeoutTimer.cancel();
			return;
		}
	}

	@Override
	public void onFailure(NetworkCall call, final Exception exception) {
		// Checked on the network thread to skip posting, and again on the main thread because
		// cancel() may run in between.
		if (cancelled) {
			ConsoleLog.i(logTag, "Request cancelled");
			return ;
		}
		ConsoleLog.e(logTag, "Ad server fail to respond", exception);
		handler.post(new Runnable()
		{
			public void run()
			{
				if (cancelled) {
					return;
				}
				if (timeoutTimer != null) {
					timeoutTimer.cancel();
				}
				if (responseListener != null) {
					// A socket timeout maps to Timeout; any other exception maps to AdServerError.
					if ((exception instanceof SocketTimeoutException)) {
						responseListener.onFailure(MelsadexError.Timeout);
					} else {
						responseListener.onFailure(MelsadexError.AdServerError);
					}
				}
			}
		});
	}

	/**
	 * Reads the ad server's answer on the network thread: a JSON response whose first ad is a VAST,
	 * then hands the ad, or the reason there is none, on to the listeners on the main thread.
	 */
	@Override
	public void onResponse(NetworkCall call, NetworkResponse response) {
		if (cancelled) {
			ConsoleLog.i(logTag, "Request cancelled");
			return;
		}
		MelsadexError error = null;
		VideoAdContentData adContentData = null;
		JsonAdResponse adResponse = null;
		// Outcome table: a non-successful status gives AdServerError; a null Gson result or a
		// RuntimeException from Gson gives AdServerBadResponse; a response without an ad gives
		// NotFilled; a failed VAST parse gives XmlError.
		if (!response.isSuccessful()) {
			error = MelsadexError.AdServerError;
		} else {
			try {
				adResponse = new Gson().fromJson(response.body(), JsonAdResponse.class);
			} catch (RuntimeException e) {
				ConsoleLog.e(logTag, "Ad server response is not valid JSON", e);
			}
			if (adResponse == null) {
				error = MelsadexError.AdServerBadResponse;
			} else if (!adResponse.hasAd()) {
				error = MelsadexError.NotFilled;
			} else {
				parsingVast = true;
				try {
					adContentData = VideoAdContentData.parse(adResponse);
				} catch (Exception e) {
					ConsoleLog.e(logTag, "Unable to read the VAST", e);
					error = MelsadexError.XmlError;
					// The exception message stays on the shared XmlError constant and shows up in
					// FunnelTracker's vastError beacons.
					error.setAdditionalError(e.getMessage());
				}
			}
		}
		// Final copies are needed for the Runnable posted to the main thread.
		final MelsadexError finalError = error;
		final VideoAdContentData finalAdContentData = adContentData;
		handler.post(new Runnable() {
			public void run() {
				if (cancelled) {
					return;
				}
				// Cleared on the main thread once the result is delivered, so a later timeout on
				// another request does not report VastParseTimeout.
				parsingVast = false;
				if (timeoutTimer != null) {
					timeoutTimer.cancel();
				}
				// Failures go to responseListener, but a parsed ad goes to the constructor's
				// AdServerListener; if that is null, success is reported nowhere.
				if (finalError != null) {
					if (responseListener != null) {
						responseListener.onFailure(finalError);
					}
				} else if (listener != null) {
					listener.onAdReceived(finalAdContentData);
				}
			}
		});
	}

	public void release() {
		// The constructor's listener stays set, so a response still in flight can deliver an ad
		// through onAdReceived.
		this.responseListener = null;
		this.interceptor = null;
	}

	public void setInterceptor(AdServerRequestInterceptor interceptor) {
		this.interceptor = interceptor;
	}

	/**
	 * Both ids must be non-null for getAd to proceed, but only slotId is sent in the request URL.
	 */
	public void setPlacement(String slotId, String placementId) {
		this.placementId = placementId;
		this.slotId = slotId;
	}

}
