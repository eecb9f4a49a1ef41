/*
 * Sends audience hits for one serial. Each sendHit call checks the validity flag set by BaseTagger
 * and the auth entry cached for this tagger's id and serial. If both pass, it enqueues one
 * AudienceRequest built from the four levels on the shared RequestDispatcher. The consent type is
 * fixed, and the custom data stays as given at construction.
 */
package fr.evdevio.mesure.library.android.tagger.impl;

import fr.evdevio.mesure.library.android.EstatAudienceTagger;
import fr.evdevio.mesure.library.android.EstatStreamingTagger;
import fr.evdevio.mesure.library.android.internal.RequestDispatcher;
import fr.evdevio.mesure.library.android.internal.auth.EndpointConfig;
import fr.evdevio.mesure.library.android.internal.auth.SessionManager;
import fr.evdevio.mesure.library.android.internal.util.Logger;
import fr.evdevio.mesure.library.android.request.AudienceRequest;

import java.util.Locale;

/**
 * Implementation of EstatAudienceTagger that sends audience hits.
 */
public class AudienceTagImpl extends BaseTagger implements EstatAudienceTagger {
    private String customData;


    public AudienceTagImpl(final String serial, final String customData) {
        super(serial);
        this.customData = customData;
    }


    /**
     * Always reports OPTIN; unlike the streaming tagger, this type stores no consent choice.
     */
    @Override
    public EstatStreamingTagger.ConsentType getConsentType() {
        return EstatStreamingTagger.ConsentType.OPTIN;
    }

    @Override
    public String getCustomData() {
        return customData;
    }


    @Override
    public void sendHit(final String level1, final String level2,
                        final String level3, final String level4) {
        // A tagger built with a null or empty serial is marked invalid by BaseTagger and drops
        // every hit without logging.
        if (!valid) {
            return;
        }

        Logger.debug(String.format(Locale.getDefault(), "AudienceTagger id( %d ) sendHit( %s, %s, %s, %s)", getId(), level1, level2, level3, level4));
        EndpointConfig auth = SessionManager.peekAuth(getId(), getSerial());
        // A missing auth entry (null) does not block sending; only an entry that is present and
        // not allowed does.
        if (auth != null && !auth.isAllowed()) {
            Logger.debug("Cannot send request due to auth...");
            return;
        }
        RequestDispatcher.enqueue(new AudienceRequest(this, level1, level2, level3, level4));
    }

}
