/*
 * Rewrites a name-based android.resource URI into the ID-based form by looking the name up in the
 * named package's resources.
 */
package app.functional

import android.net.Uri
import androidx.core.net.toUri
import app.extension.ExtensionContext

class ResourceUriResolver : Extractor<Any?> {
    override fun convert(o: Any?, ctx: ExtensionContext): Any? {
        val uri = o as Uri
        return when {
            uri.scheme != "android.resource" -> null
            uri.authority.isNullOrBlank() -> null
            uri.pathSegments.size != 2 -> null
            else -> {
                val packageName = uri.authority.orEmpty()
                val pm = ctx.context.packageManager
                // This throws for a package that is not installed, and nothing here catches it.
                val resources = pm.getResourcesForApplication(packageName)
                val resourceId = resources.getIdentifier(
                    uri.pathSegments[1],
                    uri.pathSegments[0],
                    packageName,
                )
                // An unknown name resolves to 0 and throws instead of returning null.
                if (resourceId != 0) {
                    "android.resource://$packageName/$resourceId".toUri()
                } else {
                    error("Invalid android.resource URI: $uri")
                }
            }
        }
    }
}
