/*
 * Turns a numeric resource ID into an android.resource URI for this app's package, or null when
 * the ID has no entry.
 */
package app.functional

import android.content.res.Resources
import androidx.core.net.toUri
import app.extension.ExtensionContext

class ResourceIdToUriMapper : Extractor<Any?> {
    override fun convert(o: Any?, ctx: ExtensionContext): Any? {
        val context = ctx.context
        // A non-numeric input makes this cast throw.
        val resourceId = (o as Number).toInt()
        try {
            // The lookup only checks that the ID exists; its name is discarded.
            context.resources.getResourceEntryName(resourceId) ?: return null
        } catch (e: Resources.NotFoundException) {
            return null
        }
        val uri = "android.resource://${context.packageName}/${resourceId}".toUri()
        return uri
    }
}
