/*
 * Holds one process-wide provider, built from the HelperImplementations subclass that get loads by
 * name. getHelper first checks a per-provider cache. On a miss it either builds the registered
 * class or takes the registered instance, then caches the result, so each base class resolves to
 * one object per provider. The OrNull variants turn the exceptions into null.
 */
package com.gardenor.core.helper

import android.content.Context
import com.gardenor.core.helper.HelperImplementations.Implementation
import java.util.HashMap

class HelperProvider private constructor(
    context: Context,
    private val implementations: HelperImplementations,
) {

    /**
     * Only the application context is kept, so the singleton never holds on to the caller's own
     * context.
     */
    private val appContext = context.applicationContext
    private val cache = HashMap<Class<*>, Any>()

    companion object {
        @Volatile
        private var INSTANCE: HelperProvider? = null

        // Loads the generated implementations class by name; a missing class is reported without a cause.
        @Throws(NoProviderException::class)
        private fun instantiateProvider(context: Context): HelperProvider {
            var exception: Exception? = null
            return try {
                val cls = Class.forName(HelperImplementations.IMPLEMENTATION_CLASS_NAME)
                HelperProvider(
                    context = context,
                    implementations = cls.newInstance() as HelperImplementations,
                )
            } catch (e: Exception) {
                if (e !is ClassNotFoundException) exception = e
                throw NoProviderException(exception)
            }
        }

        @JvmStatic
        @Throws(NoProviderException::class)
        fun get(context: Context): HelperProvider {
            // The second read of INSTANCE inside the lock stops two threads that both saw null
            // from each building a provider. The context passed by any later caller is ignored.
            return INSTANCE ?: synchronized(HelperProvider::class.java) {
                INSTANCE ?: instantiateProvider(context).also { INSTANCE = it }
            }
        }

        fun getOrNull(context: Context): HelperProvider? {
            return try {
                get(context)
            } catch (e: NoProviderException) {
                null
            }
        }
    }

    @Throws(UnknownHelperException::class)
    fun <T> getHelper(baseClass: Class<T>): T {
        return try {
            // The whole lookup and construction run under the cache lock, so concurrent first
            // calls for one base class build at most one object.
            synchronized(cache) {
                @Suppress("UNCHECKED_CAST")
                (cache[baseClass] as T?)
                    ?: implementations[baseClass]?.let {
                        when (it) {
                            is Implementation.Class -> try {
                                try {
                                    // A constructor taking Context is tried first and given the
                                    // application context; if there is none, the no-argument
                                    // constructor is used. Any failure in either path becomes
                                    // UnknownHelperException.
                                    it.implClass.getDeclaredConstructor(Context::class.java)
                                        .newInstance(appContext)
                                } catch (e: NoSuchMethodException) {
                                    it.implClass.newInstance()
                                }
                            } catch (e: Exception) {
                                throw UnknownHelperException(baseClass, e)
                            }
                            is Implementation.Instance -> it.instance
                        }.also { cache[baseClass] = it } as T?
                    }
            } ?: throw UnknownHelperException(baseClass)
        } catch (e: ClassCastException) {
            throw UnknownHelperException(baseClass, e)
        }
    }

    /**
     * Returns null both when nothing is registered and when construction fails, because both cases
     * raise UnknownHelperException.
     */
    fun <T> getHelperOrNull(baseClass: Class<T>): T? {
        return try {
            getHelper(baseClass)
        } catch (e: UnknownHelperException) {
            null
        }
    }

    @Throws(UnknownHelperException::class)
    inline fun <reified T : Any> getHelper() = getHelper(T::class.java)

    inline fun <reified T : Any> getHelperOrNull() = getHelperOrNull(T::class.java)
}
