/*
 * Exposes the app typography from the LocalAppTypography composition local and builds font
 * families chosen by Android API level.
 */
package app.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import android.os.Build

object SdkVersionSelector {

    val factory: ProvidableCompositionLocal<AppTypography> = LocalAppTypography

    val current: AppTypography
        /**
         * Returns the nearest provided AppTypography in the composition, or the local's default
         * when none is provided.
         */
        @Composable @ReadOnlyComposable get() = factory.current

    // Builds a font family from the first resource on API 26+, otherwise from the second
    fun createForSdk(newFont: Int, legacyFont: Int): FontFamily {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FontFamily(Font(newFont))
        } else {
            FontFamily(Font(legacyFont))
        }
    }
}
