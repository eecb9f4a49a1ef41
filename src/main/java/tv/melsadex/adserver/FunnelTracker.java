/*
 * Builds beacon URLs for each step of an ad request (placement call, slot availability, ad call,
 * errors) and passes each one to AdServerListener.onTrackUrl rather than sending it. Every URL
 * comes from beaconTemplate, with its bracketed macros filled by AdContentData.replaceMacros.
 * trackAdCallSDK and trackError depend on call order through lastError and adCallTracked. An error
 * tracked before the ad call is replayed as a noAd beacon when the ad call is tracked. An error
 * tracked after the ad call sends its noAd beacon at once.
 */
package tv.melsadex.adserver;

import android.content.Context;

import tv.melsadex.adserver.adData.AdContentData;
import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.utils.MelsadexError;

public class FunnelTracker {

	private AdServerListener listener;
	private boolean adTracked;
	/**
	 * Once true, each later trackError also emits a noAd beacon.
	 */
	private boolean adCallTracked;
	/**
	 * Never cleared, so every later trackAdCallSDK replays this error as a noAd beacon.
	 */
	private MelsadexError lastError;
	/**
	 * The event endpoint; with the melsadex.adserver.url setting (system property, else
	 * MELSADEX_ADSERVER_URL) it is that server's /track.
	 */
	private final String beaconTemplate;

	public FunnelTracker(AdServerListener listener) {
		String server = System.getProperty("melsadex.adserver.url", System.getenv("MELSADEX_ADSERVER_URL"));
		this.beaconTemplate = (server != null ? server + "/track" : "https://t.adserver.example/track") + "?action=[ACTION]&pid=[PID]&connectivity=[BANDWIDTH]&env=[ENV]&[TIMESTAMP]";
		this.adTracked = false;
		this.adCallTracked = false;
		this.listener = listener;
	}

	private void trackNoAd(Context context, String placementKey, MelsadexError error) {
		// A null error sends nothing.
		if (error == null) {
			return;
		}

		ConsoleLog.d("FunnelTracker", "<<<<<<<<<<<< trackNoAd");
		String action = "noAd";
		// Constants not listed here, such as InternalError, keep the plain "noAd" action; XmlError
		// with detail "bad tag" gives "noAd-vastError-bad tag".
		switch (error) {
			case AdServerError:
				action = "noAd"+"-serverError";
				break;
			case Timeout:
			case ConnectionError:
				action = "noAd"+"-networkError";
				break;
			case WrongSettings:
				action = "noAd"+"-settingsError";
				break;
			case XmlError:
				action = "noAd"+"-vastError"+"-"+error.getAdditionalError();
				break;
			case AdServerBadResponse:
				action = "noAd"+"-badResponse";
				break;
			case NotFilled:
				action = "noAd"+"-notFilled";
				break;
			case VastParseTimeout:
				action = "noAd"+"-parseTimeout";
				break;
		}
		String beaconUrl = AdContentData.replaceMacros(context, beaconTemplate, action, placementKey, null, null);
		// The listener is used without a null check, so the constructor must get a non-null one.
		this.listener.onTrackUrl(beaconUrl);
	}

	public void trackAdCallSDK(Context context, String placementKey) {
		ConsoleLog.d("FunnelTracker", "<<<<<<<<<<<< trackAdCall");
		String action = "adCall";
		String beaconUrl = AdContentData.replaceMacros(context, beaconTemplate, action, placementKey, null, null);
		this.listener.onTrackUrl(beaconUrl);
		// Marks the ad call so that errors tracked after this point send their noAd beacon
		// immediately in trackError.
		this.adCallTracked = true;
		// Replays an error that arrived before the ad call, so the noAd beacon follows the adCall
		// beacon.
		if (this.lastError != null) trackNoAd(context, placementKey, this.lastError);
		if (this.adTracked) { // We send "ad" url if possible
			ConsoleLog.d("FunnelTracker", "<<<<<<<<<<<< trackAd");
			beaconUrl = AdContentData.replaceMacros(context, beaconTemplate, "ad", placementKey, null, null);
			this.listener.onTrackUrl(beaconUrl);
		}
	}

	public void trackError(Context context, String placementKey, MelsadexError error) {
		ConsoleLog.d("FunnelTracker", "<<<<<<<<<<<< trackError");
		String action = null;
		// A null error throws here, since Java switches on an enum call ordinal(); NotFilled
		// leaves the action null, so only its noAd beacon is sent.
		switch (error) {
			// Example: a Timeout sends "adNotAvailable-networkError" here and, if the ad call was
			// already tracked, "noAd-networkError" through trackNoAd.
			case AdServerError:
				action = "adNotAvailable"+"-serverError";
				break;
			case Timeout:
			case ConnectionError:
				action = "adNotAvailable"+"-networkError";
				break;
			case WrongSettings:
				action = "adAvailable"+"-error"+"-settings";
				break;
			case InternalError:
			case XmlError:
				action = "adAvailable"+"-error"+"-vast"+"-"+error.getAdditionalError();
				break;
			case AdServerBadResponse:
				action = "adAvailable"+"-error"+"-badResponse";
				break;
			case VastParseTimeout:
				action = "adAvailable"+"-error"+"-parseTimeout";
				break;
		}
		ConsoleLog.d("FunnelTracker", "<<<<<<<<<<<< " + action);
		// Stored even when no action was mapped, so NotFilled still produces its noAd beacon now
		// or on the next ad call.
		this.lastError = error;

		if (action != null) {
			String beaconUrl = AdContentData.replaceMacros(context, beaconTemplate, action, placementKey, null, null);
			this.listener.onTrackUrl(beaconUrl);
		}
		if (this.adCallTracked) trackNoAd(context, placementKey, this.lastError);
	}

	public void trackPlacementCallSDK(Context context, String placementKey) {
		String action = "placementCall";
		String beaconUrl = AdContentData.replaceMacros(context, beaconTemplate, action, placementKey, null, null);
		this.listener.onTrackUrl(beaconUrl);
		ConsoleLog.d("FunnelTracker", "<<<<<<<<<<<< trackPlacementCall");
	}

	/**
	 * Sends exactly one beacon: slotAvailable when the slot exists, noSlot otherwise.
	 */
	public void trackSlotSDKAvailability(Context context, String placementKey, boolean isSlotAvailable) {
		if (isSlotAvailable) {
			ConsoleLog.d("FunnelTracker", "<<<<<<<<<<<< trackSlotAvailable");
			String action = "slotAvailable";
			String beaconUrl = AdContentData.replaceMacros(context, beaconTemplate, action, placementKey, null, null);
			this.listener.onTrackUrl(beaconUrl);
		} else {
			ConsoleLog.d("FunnelTracker", "<<<<<<<<<<<< trackNoSlot");
			String action = "noSlot";
			String beaconUrl = AdContentData.replaceMacros(context, beaconTemplate, action, placementKey, null, null);
			this.listener.onTrackUrl(beaconUrl);
		}
	}

}
