/*
 * Singleton that hands out the kotlinx.coroutines IO and Main dispatchers by delegating to
 * Dispatchers on each call.
 */
package io.didomi.sdk;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineDispatchers {
    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();

    private CoroutineDispatchers() {
    }

    public final CoroutineDispatcher getIO() {
        return Dispatchers.getIO();
    }

    public final CoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }
}
