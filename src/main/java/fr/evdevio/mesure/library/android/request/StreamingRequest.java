/*
 * Builds a media streaming hit. The constructor adds player position, duration, state, event type,
 * content levels, consent and casting values to the base parameters, and buildUrl picks the host
 * before delegating to the base builder. The sending mode changes both which state is reported and
 * where offline hits go. getStreamingEvent and toString read values back from the parameter map,
 * so they depend on the keys set in the constructor.
 */
package fr.evdevio.mesure.library.android.request;

import fr.evdevio.mesure.library.android.EstatStreamingTagger;
import fr.evdevio.mesure.library.android.internal.RequestDispatcher;
import fr.evdevio.mesure.library.android.internal.auth.EndpointConfig;
import fr.evdevio.mesure.library.android.tagger.impl.StreamingTagImpl;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

public class StreamingRequest extends BaseRequest {
    private EstatStreamingTagger.SendingMode sendingMode;

    public StreamingRequest(StreamingTagImpl tag, EstatStreamingTagger.StreamingEvent state, EventType eventType, boolean offline, final EstatStreamingTagger.SendingMode sendingMode) {
        // Session renewal follows the real state even when compact mode reports another one.
        super(tag, state.shouldRenewSession(), offline);

        this.sendingMode = sendingMode;

        HashMap params = getParams();
        putParam("dom", tag.getMediaProvider(), params);
        putParam("cmsPO", String.valueOf(tag.getPosition()), params);
        putParam("cmsOP", String.valueOf(tag.getPreviousPosition()), params);

        // In COMPACT mode every hit reports PLAY; otherwise the given state code is sent.
        EstatStreamingTagger.StreamingEvent eventToSend = sendingMode == EstatStreamingTagger.SendingMode.COMPACT ? EstatStreamingTagger.StreamingEvent.PLAY : state;

        putParam("cmsPS", String.valueOf(eventToSend.getCode()), params);
        putParam("cmsMV", "5.3", params);
        putParam("cmsME", tag.getMediaUrl(), params);
        putParam("cmsDU", String.valueOf(tag.getMediaLength()), params);
        putParam("cmsPL", RequestDispatcher.DeviceInfo.getOs(), params);
        putParam("cmsEV", eventType.getValue(), params);
        putParam("cmsSN", tag.getMediaName(), params);
        // Level 3 goes to cmsS1 and level 1 to cmsS3, while levels 2, 4 and 5 keep their
        // positions.
        putParam("cmsS1", tag.getLevel3(), params);
        putParam("cmsS2", tag.getLevel2(), params);
        putParam("cmsS3", tag.getLevel1(), params);
        putParam("cmsS4", tag.getLevel4(), params);
        putParam("cmsS5", tag.getLevel5(), params);
        putParam("ct", tag.getConsentType().name().toLowerCase(Locale.ROOT), params);

        if (tag.getConsentString() != null && !tag.getConsentString().isEmpty()) {
            putParam("cstr", tag.getConsentString(), params);
        }

        putParam("cs", tag.isCasting()? "1" : "0", params);

        putParam("cmsGR", tag.getMediaGenre(), params);
        putParam("cmsSD", String.valueOf(tag.getMediaVolume()), params);

        // tt marks compact hits as c when offline and d when online.
        if (sendingMode == EstatStreamingTagger.SendingMode.COMPACT)
            putParam("tt", offline ? "c" : "d", params);
    }

    @Override
    public String buildUrl(EndpointConfig config, String external, long startTimestamp) {
        // This writes into the shared config, so the chosen host persists for later requests that
        // use the same object.
        if (config.authRequired) {
            config.hostUrl = config.getStreamingUrl();
        }
        // Offline compact hits are sent to the fixed collector host in place of the configured
        // one, since the base uses config.hostUrl for offline requests.
        if (sendingMode == EstatStreamingTagger.SendingMode.COMPACT && !isOnline()) {
            config.hostUrl = "https://c.estat.com/m/web/";
        }

        // external is encoded here and again when the base writes the query, so a space becomes +
        // and then %2B.
        putParam("cmsVI", URLEncoder.encode(external), getParams());

        return super.buildUrl(config, URLEncoder.encode(external), startTimestamp);
    }

    public void setRequestKey(int requestKey) {
        putParam("cmsRK", String.valueOf(requestKey), getParams());
    }

    public boolean isStreaming() {
        return true;
    }

    @Override
    public void setDeviceId(String did) {
        // ct holds the lower-cased consent name, which is upper-cased back for lookup. Only OPTIN
        // keeps a device id.
        if (EstatStreamingTagger.ConsentType.valueOf(((String) params.get("ct")).toUpperCase(Locale.ROOT)) == EstatStreamingTagger.ConsentType.OPTIN) {
            super.setDeviceId(did);
        }
    }

    public EstatStreamingTagger.StreamingEvent getStreamingEvent() {
        String eventId = (String) getParams().get("cmsPS");
        return EstatStreamingTagger.StreamingEvent.fromCode(Integer.valueOf(eventId));
    }

    public String toString() {
        HashMap params = getParams();

        return String.format(Locale.getDefault(),
                "StreamingRequest Event( %s ) Type( %s ) Serial( %s ) Levels( %s / %s / %s / %s / %s ) Positions ( %s -> %s ) Device ID ( %s )",
                new Object[]{EstatStreamingTagger.StreamingEvent.fromCode(Integer.valueOf((String) params.get("cmsPS"))).name(), EventType.fromValue((String) params.get("cmsEV")).name(), getSerial(), params.get("cmsS1"), params.get("cmsS2"), params.get("cmsS3"), params.get("cmsS4"), params.get("cmsS5"), params.get("cmsOP"), params.get("cmsPO"), params.get("did")});
    }

    public static enum EventType {
        EVENT("state"), POLLING("polling");

        private String value;

        private EventType(String value) {
            this.value = value;
        }

        /**
         * Returns null when no type has the given value.
         */
        public static EventType fromValue(String eventId) {
            for (EventType type : EventType.values()) {
                if (type.getValue().equals(eventId)) {
                    return type;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

    }
}
