package media

import okhttp3.OkHttpClient
import okhttp3.Request

private val mediaClient by lazy { OkHttpClient() }

/**
 * Downloads url into store and hands the local path to onSaved. A failed or empty download
 * reports nothing, so the caller keeps no path.
 */
fun downloadMedia(url: String, store: SplashFileStore, onSaved: (String) -> Unit) {
    val file = store.fileFor(url)
    try {
        mediaClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) return
            file.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
    } catch (e: Exception) {
        file.delete()
        return
    }
    if (file.length() > 0) onSaved(file.path)
}
