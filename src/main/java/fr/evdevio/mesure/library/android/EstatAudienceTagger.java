package fr.evdevio.mesure.library.android;

/**
 * Audience tagger, obtained with {@link Estat#getAudience(String, String)}: each hit carries up to
 * four levels.
 */
public interface EstatAudienceTagger extends Tagger {

    /**
     * One call sends one hit carrying these four levels, in order.
     */
    void sendHit(String level1, String level2, String level3, String level4);
}
