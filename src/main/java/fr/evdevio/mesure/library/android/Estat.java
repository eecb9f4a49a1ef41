package fr.evdevio.mesure.library.android;

import android.content.Context;
import android.text.TextUtils;

import fr.evdevio.mesure.library.android.internal.RequestDispatcher;
import fr.evdevio.mesure.library.android.tagger.impl.AudienceTagImpl;
import fr.evdevio.mesure.library.android.tagger.impl.StreamingTagImpl;
import fr.evdevio.mesure.library.android.internal.util.Logger;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point to the Estat library.
 *
 * <p>
 * Init the SDK with {@link Estat#init(Context, String)} and your application context before
 * requesting any tagger.
 * </p>
 * <p>Logging can be turned on or off with
 * {@link fr.evdevio.mesure.library.android.Estat#setLog(boolean)}.
 */
public abstract class Estat {

    private static volatile ConcurrentHashMap<String, ConcurrentHashMap<String, EstatAudienceTagger>>
            audienceCache = new ConcurrentHashMap<String, ConcurrentHashMap<String, EstatAudienceTagger>>();

    /**
     * Get the {@link EstatAudienceTagger} for the given app id and serial, creating it if none
     * exists yet. Trying to use an existing serial will return the associated tagger. A null or
     * empty serial is replaced by an empty string.
     *
     * @param appId  app id the tagger belongs to.
     * @param serial String representing a tagger instance.
     * @return an {@link EstatAudienceTagger} based on serial.
     */
    public static EstatAudienceTagger getAudience(String appId, String serial) {
        // Null and empty serials share one key, so both return the same cached tagger instead of
        // making a separate one each.
        if (TextUtils.isEmpty(serial)) {
            serial = "";
        }

        // Lookup, putIfAbsent, then re-read: if two threads race, both end up using the map that
        // won the insert, never their own discarded copy.
        ConcurrentHashMap<String, EstatAudienceTagger> audiences = audienceCache.get(appId);
        if (audiences == null) {
            audiences = new ConcurrentHashMap<String, EstatAudienceTagger>();
            audienceCache.putIfAbsent(appId, audiences);
            audiences = audienceCache.get(appId);
        }

        EstatAudienceTagger audienceTagger = audiences.get(serial);

        if (audienceTagger == null) {
            // A tagger may be built and then thrown away when another thread inserts first, so the
            // constructor must not have lasting side effects.
            EstatAudienceTagger newTagger = new AudienceTagImpl(appId, serial);
            audiences.putIfAbsent(serial, newTagger);
            // Re-reading after putIfAbsent makes every caller for this appId and serial get the
            // same instance.
            audienceTagger = audiences.get(serial);
        }

        return audienceTagger;
    }

    /**
     * Create a new {@link EstatStreamingTagger}.
     *
     * @param appId         app id the tagger belongs to.
     * @param content       content of the stream.
     * @param mediaVolume   current sound volume.
     * @param consentString contains user consent string.
     * @param position      position value passed to the tagger.
     * @param mediaType     type of diffusion.
     * @param callback      callback giving the current position.
     * @param config        streaming configuration.
     * @param consentType   consent type to use.
     * @return a new {@link EstatStreamingTagger}.
     */
    public static EstatStreamingTagger getStreaming(String appId, String content, int mediaVolume, String consentString, int position, EstatStreamingTagger.StreamingType mediaType, EstatStreamingTagger.PositionCallback callback, EstatStreamingTagger.StreamingConfig config, EstatStreamingTagger.ConsentType consentType) {
        // Each call returns a fresh tagger; unlike audience taggers, streaming taggers are never
        // cached.
        return new StreamingTagImpl(appId, content, mediaVolume, consentString, position, mediaType, callback, null, config, consentType);
    }


    /**
     * Init the Estat library with a context. Only the first call has an effect.
     *
     * @param context    application context.
     * @param privateKey privateKey token representing the app project to work with.
     */
    public static void init(Context context, String privateKey) {
        // Repeat calls are ignored by the dispatcher, so a later key or context never replaces the
        // first.
        RequestDispatcher.init(context, privateKey);
    }

    /**
     * Controls logging output. Disable the logs by setting
     * the enabled flag to {@code false}.
     *
     * @param enabled {@code true} when Log should be visible.
     */
    public static void setLog(boolean enabled) {
        Logger.setLog(enabled);
    }
}
