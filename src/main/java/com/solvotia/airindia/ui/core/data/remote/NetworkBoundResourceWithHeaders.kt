package com.solvotia.airindia.ui.core.data.remote

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

// Helper function to convert error responses
private fun convertErrorBody(throwable: HttpException): String {
    // Any failure while reading the error body falls back to the generic message, so this function
    // never throws.
    return try {
        val errorBody = throwable.response()?.errorBody()
        if (errorBody != null) {
            // string() consumes the body, so it can be read only once.
            val text = errorBody.string() // Read as text
            text ?: "Something went wrong" // Return the raw error text
        } else {
            "Something went wrong"
        }
    } catch (e: Exception) {
        "Something went wrong"
    }
}

/**
 * A utility function that wraps a network call and returns a Flow of Resource<Result>
 */
fun <Result> networkBoundResourceWithHeaders(
    fetch: suspend () -> Response<Result>,
): Flow<Resource<Result>> = flow {
    // Emit loading state first
    emit(Resource.loading(null))

    // Non-2xx responses are rethrown as HttpException below, so they share the status-code mapping
    // with HTTP errors thrown by fetch.
    var success: Resource<Result>? = null
    try {
        // Execute the network call
        val response = fetch()

        // Handle the response
        if (response.raw().isSuccessful) {
            // Convert headers to a map of strings
            val headers = response.headers().toMap()

            // Build success with data and headers
            success = Resource.success(response.body(), headers)
        } else {
            // Handle error response
            throw HttpException(response)
        }
    } catch (throwable: Throwable) {
        // Handle exceptions and emit error state
        when (throwable) {

            is TimeoutCancellationException -> {
                // Timeouts and I/O failures carry an empty header map, while the generic branch
                // leaves headers null.
                emit(Resource.error("Network timeout", null, emptyMap()))
            }

            is kotlinx.coroutines.CancellationException -> throw throwable

            is IOException -> {
                emit(Resource.error("Network error", null, emptyMap()))
            }

            is HttpException -> {
                // Extract headers from error response if available
                val headers = throwable.response()?.headers()?.toMap()

                // Map the status code to an error message
                val errorMessage = when (throwable.code()) {
                    // Only these codes get fixed messages; any other code, such as 500, reports
                    // the raw error body text.
                    401 -> "Unauthorized"
                    403 -> "Forbidden"
                    404 -> "Page not found error"
                    428 -> "Akamai Bot Detected"
                    429 -> "Too many requests"
                    else -> convertErrorBody(throwable)
                }

                // Headers stay null when the exception holds no response.
                emit(Resource.error(errorMessage, null, headers))
            }

            else -> {
                // Generic error
                emit(Resource.error("Something went wrong", null))
            }
        }
    }
    success?.let { emit(it) }
}
