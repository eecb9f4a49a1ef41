package tv.melsadex.adserver.parser.json.jsonSettings;

/**
 * Behaviors parsed into objects rather than kept as strings.
 */
public abstract class JsonBehavior {

    /**
     * What the sound does when the video starts.
     */
    public static class JsonSoundStart {
    }
}
