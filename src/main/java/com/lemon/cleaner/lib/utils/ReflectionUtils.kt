/*
 * Walks from the object's runtime class up through its superclasses and returns the first declared
 * field with that name, so a subclass field hides a same-named one above it; a null target or no
 * match gives null.
 */
package com.lemon.cleaner.lib.utils

/** Reads a field of an object by its name through reflection, looking in the object's class and its superclasses. */
object ReflectionUtils {
    @JvmStatic
    fun readField(target: Any?, name: String): Any? {
        if (target == null) return null
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                val field = type.getDeclaredField(name)
                field.isAccessible = true
                return field.get(target)
            } catch (e: NoSuchFieldException) {
                // Only a missing field moves the search up a level; any other reflection failure
                // propagates to the caller.
                type = type.superclass
            }
        }
        return null
    }
}
