/*
 * Parses a string into a Uri; any other input, null included, makes the cast throw.
 */
package app.functional

import androidx.core.net.toUri
import app.extension.ExtensionContext

class StringToUriMapper : Extractor<Any?> {
    override fun convert(o: Any?, ctx: ExtensionContext): Any? =
        (o as String).toUri()
}
