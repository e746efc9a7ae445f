/*
 * Wraps an outcome as success with data, error with a message, or loading.
 */
package com.solvotia.airindia.ui.features.calmeNo.core.helpers

// Generic result wrapper
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val message: String) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
