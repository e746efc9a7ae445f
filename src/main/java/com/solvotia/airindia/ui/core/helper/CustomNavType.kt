/*
 * Base navigation argument type for a Parcelable object. In a route the value travels as JSON
 * text, written and read with the supplied kotlinx serializer. In a bundle it is stored as a
 * Parcelable under the argument key. Subclasses supply the class and the serializer.
 */
package com.solvotia.airindia.ui.core.helper

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

abstract class CustomNavType<T : Parcelable>(
    private val clazz: Class<T>,
    private val serializer: KSerializer<T>
) : NavType<T>(true) {
    /**
     * The class name doubles as the type name shown to the navigation library.
     */
    override val name: String = clazz.name

    override fun get(bundle: Bundle, key: String): T? {
        return bundle.getCustomNavArgument(key, clazz)
    }

    override fun parseValue(value: String): T {
        return Json.decodeFromString(serializer, value)
    }

    override fun put(bundle: Bundle, key: String, value: T) {
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: T): String {
        return Json.encodeToString(serializer, value)
    }
}
