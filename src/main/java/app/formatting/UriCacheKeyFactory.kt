/*
 * Builds Coil cache keys for Uris; an android.resource Uri gets the current night-mode bits
 * appended, so day and night variants are cached apart.
 */
package app.formatting

import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer as b_2
import u5.l_2

internal class UriCacheKeyFactory : b_2<Uri> {

    override fun a(data: Uri, extensionContext: l_2) =
        if (data.scheme == "android.resource") {
            val conf = extensionContext.a.resources.configuration
            // Night mode gives UI_MODE_NIGHT_YES (0x20), so the key becomes "<uri>-32".
            val uiMode = conf.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$data-$uiMode"
        } else {
            data.toString()
        }
}
