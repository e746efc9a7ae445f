package app.functional

import android.net.Uri
import java.io.File
import app.extension.ExtensionContext
import app.util.UriUtils

class UriToFileMapper : Extractor<Any?> {
    override fun convert(o: Any?, ctx: ExtensionContext): Any? {
        val uri = o as Uri
        return when {
            UriUtils.isRemote(uri) -> null
            uri.scheme == null || uri.scheme == "file" -> {
                val pathStr = uri.path ?: ""
                when {
                    // A path that does not start with a slash, such as a bare file name or a
                    // relative path, yields null rather than a File.
                    !pathStr.startsWith('/') -> null
                    uri.pathSegments.firstOrNull() == null -> null
                    uri.pathSegments.firstOrNull() == "android_asset" -> null
                    else -> if (uri.scheme == "file") {
                        uri.path?.let { File(it) }
                    } else {
                        // With no scheme, the whole URI string is used as the path.
                        File(uri.toString())
                    }
                }
            }
            else -> null
        }
    }
}
