/*
 * Reads a Parcelable from a Bundle, using the typed getParcelable on Android 13 and later and the
 * untyped form before that; any exception yields null.
 */
@file:JvmName("BundleKt")

package com.solvotia.airindia.ui.core.helper

import android.os.Build
import android.os.Bundle
import androidx.annotation.Keep

@Keep
fun <T> Bundle.getCustomNavArgument(key: String, clazz: Class<T>): T? {

    try {
        val value:Any? = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, clazz)
        } else {
            getParcelable(key)
        }
        return value as T
    } catch (e: Exception){
        return null
    }
}
