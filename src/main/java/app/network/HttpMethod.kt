/*
 * Closed set of the four HTTP verbs a request may use.
 */
package app.network

internal sealed class HttpMethod {
    object GetMethod : HttpMethod()
    object PostMethod : HttpMethod()
    object PatchMethod : HttpMethod()
    object DeleteMethod : HttpMethod()

    /**
     * Exhaustive over the sealed objects, so no else branch.
     */
    override fun toString(): String = when (this) {
        GetMethod -> "GET"
        PostMethod -> "POST"
        PatchMethod -> "PATCH"
        DeleteMethod -> "DELETE"
    }
}
