/*
 * Key for ReflectionUtil's method cache: a class, a method name and the exact parameter types.
 */
package com.gardenor.util.primitives

internal data class MethodInfo(val clazz: Class<*>, val methodName: String, val methodParameters: Array<out Class<*>>) {
    // Parameter arrays are compared by content so equal lookups hit the same cache entry
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MethodInfo

        if (clazz != other.clazz) return false
        if (methodName != other.methodName) return false
        if (!methodParameters.contentEquals(other.methodParameters)) return false

        return true
    }

    /**
     * Combines the same three parts as equals, using the array's content hash, so separately built
     * but equal parameter arrays give the same hash.
     */
    override fun hashCode(): Int {
        var result = clazz.hashCode()
        result = 31 * result + methodName.hashCode()
        result = 31 * result + methodParameters.contentHashCode()
        return result
    }
}
