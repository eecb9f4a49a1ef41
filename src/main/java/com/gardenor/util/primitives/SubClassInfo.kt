/*
 * Key for ReflectionUtil's nested-class cache: an outer class plus a simple name.
 */
package com.gardenor.util.primitives

internal data class SubClassInfo(val clazz: Class<*>, val subClassSimpleName: String)
