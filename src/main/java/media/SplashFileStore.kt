package media

import java.io.File

/**
 * The folder the splash media are downloaded into. A file is named after the last path segment
 * of its URL, so the same URL always lands on the same file.
 */
class SplashFileStore(val folder: String) {
    fun fileFor(url: String): File {
        val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { url.hashCode().toString() }
        return File(folder, name)
    }
}
