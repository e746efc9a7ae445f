package app.network

import java.util.LinkedHashMap

/**
 * Defines HTTP request options.
 *
 * Contains all the information needed to configure an HTTP request, including
 * the HTTP method, parameters, and headers.
 *
 * @property method HTTP method (GET, POST, PATCH, DELETE)
 * @property parameters Request parameters, sent in the query for GET and as a JSON body otherwise
 * @property headers HTTP headers to include with the request
 */
internal class RequestOptions(val method: HttpMethod) {
    /**
     * Insertion order is kept, so query parameters and JSON keys follow the order they were added.
     */
    val parameters: LinkedHashMap<String, Any> = LinkedHashMap()
    /**
     * Entries here replace adapter default headers with the same name.
     */
    val headers: LinkedHashMap<String, String> = LinkedHashMap()
}
