/*
 * Kotlin extensions for preferences and resources: a reified get operator that picks the reader
 * from the requested type, and a dimension lookup that passes null through.
 */
package com.sysalin.ui.activities

import android.content.Context
import android.content.SharedPreferences

/**
 * Typed read of a preference: the type of the default picks getString, getInt, getBoolean,
 * getFloat or getLong.
 */
inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
    // T is reified, so the caller's type argument chooses the branch; a missing default falls back
    // to -1 for Int, Float and Long and false for Boolean, e.g. prefs.get<Int>("k") with k unset
    // gives -1, not null, and any other type throws.
    return when (T::class) {
        String::class -> getString(key, defaultValue as? String) as T?
        Int::class -> getInt(key, defaultValue as? Int ?: -1) as T?
        Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
        Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
        Long::class -> getLong(key, defaultValue as? Long ?: -1) as T?
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}

/** The size in pixels of this dimension resource, or null when there is none. */
fun Int?.toDimen(context: Context): Float? = this?.let { context.resources.getDimension(it) }
