/*
 * Keeps parsed VAST results in an untyped map keyed by string. Callers store any object with
 * putCachedResult and read it back through the getter whose cast matches what they stored.
 */
package org.torroza.sourcekit.vast.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VASTModelCache {

    private Map cachedRequestResult = new HashMap();

    public Object getCachedResult(String key) {
        return this.cachedRequestResult.get(key);
    }

    public boolean hasCachedResult(String key) {
            // A key mapped to null counts as absent, the same as a missing key.
            return getCachedResult(key) != null;
    }

    public void putCachedResult(String key, Object obj) {
        this.cachedRequestResult.put(key, obj);
    }

    public Integer getCachedResultInt(String key) {
        // Each typed getter returns null for a missing key and throws ClassCastException when the
        // stored object is of another type.
        return (Integer)getCachedResult(key);
    }

    public List<VASTMediaFile> getCachedResultMediaFilesList(String key) {
        return (List<VASTMediaFile>)getCachedResult(key);
    }

    public List<String> getCachedResultStringList(String key) {
        return (List<String>)getCachedResult(key);
    }

    public String getCachedResultString(String key) {
        return (String)getCachedResult(key);
    }

    public TrackingEvents getCachedResultTrackingEvents(String key) {
        return (TrackingEvents) getCachedResult(key);
    }

    public PostrollAdParameters getCachedResultPostrollAdParameters(String key) {
        return (PostrollAdParameters) getCachedResult(key);
    }

    public PrerollAdParameters getCachedResultPrerollAdParameters(String key) {
        return (PrerollAdParameters) getCachedResult(key);
    }

}
