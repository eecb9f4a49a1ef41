/*
 * Looks up fields, methods, classes and nested classes by name through reflection, each kind
 * through its own SimpleCache whose loader does the lookup. The keys are FieldInfo, MethodInfo,
 * SubClassInfo or the class name. The get functions return null when nothing matches, and the
 * require functions turn that null into an IllegalArgumentException. Found fields and methods are
 * made accessible, so private members can be used directly.
 */
@file:JvmName("ReflectionUtil")

package com.gardenor.util.primitives

import com.gardenor.util.collection.SimpleCache
import java.lang.reflect.Field
import java.lang.reflect.Method

private const val TAG = "ReflectionUtil"

private val FIELD_CACHE = SimpleCache { fieldInfo: FieldInfo ->
    try {
        // getDeclaredField sees only fields declared on this exact class, not inherited ones.
        fieldInfo.clazz.getDeclaredField(fieldInfo.fieldName).apply {
            isAccessible = true
        }
    } catch (exception: NoSuchFieldException) {
        null
    }
}
fun getField(clazz: Class<*>, fieldName: String): Field? =
    FIELD_CACHE[FieldInfo(clazz, fieldName)]
fun requireField(clazz: Class<*>, fieldName: String): Field =
    getField(clazz, fieldName) ?: throw IllegalArgumentException("Field $fieldName does not exist in class ${clazz.simpleName}")

private val CLASS_CACHE = SimpleCache { className: String ->
    try {
        // Class.forName also initializes the class when it is first loaded.
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        null
    }
}
@Suppress("UNCHECKED_CAST")
fun <T : Any> getClass(className: String) = CLASS_CACHE[className] as? Class<T>
@Suppress("UNCHECKED_CAST")
fun <T : Any> requireClass(className: String): Class<T> = getClass(className) ?: throw IllegalArgumentException("Class $className does not exist")

private val METHOD_CACHE = SimpleCache { methodInfo: MethodInfo ->
    try {
        // Parameter types must match the declaration exactly, e.g. Int::class.java for an int
        // parameter rather than Integer.
        methodInfo.clazz.getDeclaredMethod(methodInfo.methodName, *methodInfo.methodParameters).apply {
            isAccessible = true
        }
    } catch (exception: NoSuchMethodException) {
        null
    }
}
fun getMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>) =
    METHOD_CACHE[MethodInfo(clazz, methodName, parameterTypes)]
fun requireMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method {
    return getMethod(clazz, methodName, *parameterTypes)
        ?: throw IllegalArgumentException(
            if (parameterTypes.isEmpty()) {
                "Method $methodName does not exist in class ${clazz.simpleName}"
            } else {
                "Method $methodName with parameters of class (${parameterTypes.joinToString { it.simpleName }})" +
                        " does not exist in class ${clazz.simpleName}"
            }
        )
}

private val SUBCLASS_CACHE = SimpleCache { subClassInfo: SubClassInfo ->
    subClassInfo.clazz.declaredClasses.find { subClassInfo.subClassSimpleName == it.simpleName }
}
@Suppress("UNCHECKED_CAST")
fun <T : Any> getSubclass(clazz: Class<*>, subClassSimpleName: String): Class<T>? =
    SUBCLASS_CACHE[SubClassInfo(clazz, subClassSimpleName)] as? Class<T>
@Suppress("UNCHECKED_CAST")
fun <T : Any> requireSubclass(clazz: Class<*>, subClassSimpleName: String): Class<T> =
    getSubclass<T>(clazz, subClassSimpleName) ?: throw IllegalArgumentException("Subclass named $subClassSimpleName does not exist in ${clazz.simpleName}")
