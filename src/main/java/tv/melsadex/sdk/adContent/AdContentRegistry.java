/*
 * Process-wide lookup from integer ids to AdContent instances, stored in a ConcurrentHashMap
 * behind a lazily created single instance.
 */
package tv.melsadex.sdk.adContent;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AdContentRegistry {

    private static AdContentRegistry instance;
    private ConcurrentMap adContents = new ConcurrentHashMap<>();
    private Integer idCounter = 0;

    private AdContentRegistry() {

    }

    public static AdContentRegistry getInstance() {
        // The instance is made on the first call and the same one is returned after that.
        if (instance == null) {
            instance = new AdContentRegistry();
        }
        return instance;
    }

    public AdContent getAdContent(Integer adContentId) {
        // Gives null for an unknown id; a null id makes ConcurrentHashMap throw
        // NullPointerException.
        return (AdContent) adContents.get(adContentId);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning always fails, so the single instance cannot be duplicated.
        throw new CloneNotSupportedException();
    }

}
