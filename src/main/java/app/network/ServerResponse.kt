package app.network

import java.io.InputStream
import java.util.Locale
import kotlin.text.StringsKt as v_2

/**
 * Represents an HTTP response from the server.
 *
 * Contains the HTTP status code, response data as an InputStream, and headers.
 *
 * @property statusCode The HTTP status code of the response (e.g., 200, 404, 500)
 * @property body InputStream containing the response data
 * @property headers Map of HTTP response headers, with header names as keys and values as lists
 */
internal data class ServerResponse(
    val statusCode: Int,
    val body: InputStream, // InputStream for streaming support
    val headers: Map<String, List<String>>
) {
    /**
     * Checks if the response contains a JSON content type header.
     *
     * Header names are compared in lower case.
     *
     * @return `true` if a content-type header value matches "application/json", ignoring case
     */
    fun hasJsonContentType(): Boolean {
        // If two names differ only in case, the later entry wins after lowercasing.
        val headerMap = headers.mapKeys {
            it.key.lowercase(Locale.getDefault())
        }
        // A missing content-type header gives false, and one matching value among several is
        // enough.
        return headerMap["content-type"]
            ?.any { v_2.u(it, "application/json", true) }
            ?: false
    }
}
