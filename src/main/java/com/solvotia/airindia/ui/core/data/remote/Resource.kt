/*
 * Carries one request's outcome as a status, optional data, an optional message and response
 * headers, built through the companion factories; networkBoundResourceWithHeaders emits loading
 * first, then success or error.
 */
package com.solvotia.airindia.ui.core.data.remote

data class Resource<out T> (
    val status: Status,
    val data: T?,
    val message: String?,
    val headers: Map<String, String>? = null,
) {
    companion object {
        fun <T> success(data : T?, headers: Map<String, String>? = null): Resource<T> =
            Resource(Status.SUCCESS, data, null, headers)

        fun <T> error(msg: String, data: T?, headers: Map<String, String>? = null): Resource<T> =
            Resource(Status.ERROR, data, msg, headers)

        /**
         * Loading never carries a message or headers.
         */
        fun <T> loading(data: T?): Resource<T> =
            Resource(Status.LOADING, data, null, null)
    }

}
