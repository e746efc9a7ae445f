package com.solvotia.airindia.ui.core.data.remote

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

/**
 * Creates a reusable network-bound resource that emits [Resource] states while performing a network call.
 *
 * It handles loading, success, and different types of failures including timeout, network,
 * and backend-specific error responses.
 *
 * @return A [Flow] that emits loading, success, or error [Resource] states.
 */


fun <Result> networkBoundResource(
    fetch: suspend () -> Result
): Flow<Resource<Result>> = flow {
    // ✅ Always emit Loading first
    emit(Resource.loading(null))

    // Anything thrown by fetch ends as an error emission and does not propagate to the collector.
    val result = try {
        fetch()
    } catch (throwable: Throwable) {
        // TimeoutCancellationException is checked before IOException, so if it is also an IOException it keeps the timeout
        // message.
        when (throwable) {
            is TimeoutCancellationException -> emit(Resource.error(NETWORK_ERROR_TIMEOUT, null))
            is kotlinx.coroutines.CancellationException -> throw throwable
            is IOException -> emit(Resource.error(NETWORK_ERROR, null))
            is HttpException -> {
                // Only 401, 404 and 429 get fixed messages; any other code uses the error body
                // text.
                when (throwable.code()) {
                    401 -> emit(Resource.error(UNAUTHORIZED_ERROR, null))
                    404 -> emit(Resource.error(PAGE_NOT_FOUND_ERROR, null))
                    429 -> emit(Resource.error(TOO_MANY_REQUESTS, null))
                    else -> {
                        val errorMessage = convertErrorBody(throwable)
                        emit(Resource.error(errorMessage, null))
                    }
                }
            }
            else -> emit(Resource.error(UNKNOWN_ERROR, null))
        }
        return@flow
    }
    emit(Resource.success(result))
}

/**
 * Returns the body text, or UNKNOWN_ERROR when there is no body or reading it throws.
 */
private fun convertErrorBody(nonBackendRelatedErrors: HttpException): String {
    return try {
        val responseBody =
            nonBackendRelatedErrors.response()?.errorBody()?.string()
        responseBody ?: UNKNOWN_ERROR
    } catch (exception: Exception) {
        UNKNOWN_ERROR
    }
}

const val UNKNOWN_ERROR = "Something went wrong"

const val FORBIDDEN = "Forbidden"
const val UNAUTHORIZED_ERROR = "Unauthorized"
const val PAGE_NOT_FOUND_ERROR = "Page not found error"
const val TOO_MANY_REQUESTS = "Too many requests"
const val NETWORK_ERROR_TIMEOUT = "Network timeout"
const val NETWORK_ERROR = "Network error"
const val AKAMAI_BOT_DETECTED = "Akamai Bot Detected"

/** [networkBoundResource] under the name some repositories call it by. */
fun <Result> safeApiCall(fetch: suspend () -> Result): Flow<Resource<Result>> = networkBoundResource(fetch)
