/*
 * Maps a Resource's data through transform and keeps its status and message. The data is cast
 * unchecked, even when null.
 */
@file:JvmName("ConverterKt")

package com.solvotia.airindia.ui.core.helper

import com.solvotia.airindia.ui.core.data.remote.Resource

inline fun <T, R> Resource<out T>.mapData(transform: (T) -> R): Resource<R> {
    return Resource(
        status = this.status,
        data = transform(this.data as T),
        message = this.message
    )
}
