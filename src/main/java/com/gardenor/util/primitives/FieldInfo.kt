/*
 * Key for ReflectionUtil's field cache: a class plus a field name.
 */
package com.gardenor.util.primitives

internal data class FieldInfo(val clazz: Class<*>, val fieldName: String)
