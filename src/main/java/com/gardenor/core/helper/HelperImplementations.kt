/*
 * Lets a subclass register, for each base class, either a class to build later or a ready
 * instance. Callers look these up with get, which matches the exact Class key.
 */
package com.gardenor.core.helper

abstract class HelperImplementations {
    companion object {
        /**
         * The subclass that HelperProvider loads by reflection must have exactly this name: this
         * class's name plus Impl.
         */
        val IMPLEMENTATION_CLASS_NAME = "${HelperImplementations::class.java.name}Impl"
    }

    private val implementations = mutableMapOf<Class<*>, Implementation>()
    protected fun <B : Any, I : B> addImplementation(baseClass: Class<B>, implClass: Class<I>) {
        // Registering the same base class again replaces the earlier entry.
        implementations[baseClass] = Implementation.Class(implClass)
    }

    protected inline fun <reified B : Any, reified I : B>
        addImplementation() = addImplementation(B::class.java, I::class.java)

    protected fun <B : Any, I : B> addImplementation(baseClass: Class<B>, objectInstance: I) {
        implementations[baseClass] = Implementation.Instance(objectInstance)
    }

    protected inline fun <reified B : Any, reified I : B>
        addImplementation(objectInstance: I) = addImplementation(B::class.java, objectInstance)

    operator fun get(baseClass: Class<*>) = implementations[baseClass]

    sealed interface Implementation {
        data class Class(val implClass: java.lang.Class<*>) : Implementation
        data class Instance(val instance: Any) : Implementation
    }
}
