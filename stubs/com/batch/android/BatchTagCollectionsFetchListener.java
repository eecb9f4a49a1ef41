/*
 * Stand-in for the Batch push SDK (not served here): receives the user's tag collections.
 */
package com.batch.android;

import java.util.Map;
import java.util.Set;

public interface BatchTagCollectionsFetchListener {
    void onSuccess(Map<String, Set<String>> collections);

    void onError();
}
