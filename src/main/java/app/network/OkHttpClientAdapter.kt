/*
 * Performs a single blocking HTTP call via OkHttp from a URL and RequestOptions, returning the
 * status, the open body stream and the headers grouped by lower-case name as a ServerResponse.
 */
package app.network

import dg.Headers.Companion.toHeaders
import dg.HttpUrl.Companion.toHttpUrl
import dg.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import dg.RequestBody.Companion.toRequestBody
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit

internal class OkHttpClientAdapter(notUsed: Any) : SignatureUtil {
    private val gson = com.auth0.android.request.internal.g_2.a
    private val defaultHeaders = emptyMap<String, String>()
    private val httpClient = OkHttpClient.Builder()
        .b(10, TimeUnit.SECONDS)
        .c(10, TimeUnit.SECONDS)
        .build()

    override fun request(url: String, options: RequestOptions): ServerResponse {
        val httpUrl = url.toHttpUrl()
        val requestBuilder = Request.Builder()
        val urlBuilder = httpUrl.newBuilder()

        // GET sends the string parameters in the query; other methods send all parameters as a JSON body
        when (val method = options.method) {
            is HttpMethod.GetMethod -> {
                // Values that are not Strings, such as numbers or lists, are left out of a GET
                // rather than converted.
                options.parameters
                    .filterValues { it is String }
                    .forEach { (key, value) ->
                        urlBuilder.b(key, value as String)
                    }
                // A null body is needed here, since OkHttp rejects a GET request that carries one.
                requestBuilder.method(method.toString(), null)
            }

            else -> {
                val body = gson
                    .toJson(options.parameters)
                    .toRequestBody(JSON_MEDIA_TYPE)
                requestBuilder.method(method.toString(), body)
            }
        }

        // Map plus keeps the right-hand value on a duplicate key, so options.headers win over the
        // defaults.
        val combinedHeaders = defaultHeaders + options.headers
        val requestHeaders = combinedHeaders.toHeaders()

        requestBuilder.url(urlBuilder.build()).headers(requestHeaders)
        // execute runs the call on the current thread and blocks until the response arrives.
        val response = httpClient
            .newCall(requestBuilder.build())
            .execute()

        // The stream is handed back open, so the caller owns reading and closing it.
        val inputStream = response.body!!.byteStream()
        val parsedHeaders =
            TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)

        response.headers
            .let { headers ->
                for (i in 0 until headers.size) {
                    // Names are lower-cased before grouping, so repeated headers with the same
                    // name collect into one list in arrival order.
                    val name = headers.s(i)
                        .lowercase(Locale.US)
                    parsedHeaders
                        .getOrPut(name) { ArrayList(2) }
                        .add(headers.C(i))
                }
            }
        return ServerResponse(response.code, inputStream, parsedHeaders)
    }

    private companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
