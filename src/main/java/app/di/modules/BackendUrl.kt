package app.di.modules

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The one setting that points the app's base URLs at another back end: the JVM system property
 * airindia.backend.url (e.g. the local stand-in of stubs/backend). Unset, every URL stays the
 * code's own; set, https://host/path becomes <property>/host/path.
 */
object BackendUrl {
    const val PROPERTY = "airindia.backend.url"

    fun of(url: String): String {
        val backend = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return url
        val parsed = url.toHttpUrlOrNull() ?: return url
        return backend.trimEnd('/') + "/" + parsed.host + parsed.encodedPath +
            (parsed.encodedQuery?.let { "?$it" } ?: "")
    }
}
