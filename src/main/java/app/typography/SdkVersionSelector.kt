package app.typography

import androidx.compose.ui.text.font.Font as s_2
import androidx.compose.ui.text.font.FontFamily as t_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import android.os.Build

object SdkVersionSelector {

    val factory: ProvidableCompositionLocal<AppTypography> = LocalAppTypography

    val current: AppTypography
        @Composable @ReadOnlyComposable get() = factory.current

    // Builds a font family from the first resource on API 26+, otherwise from the second
    fun createForSdk(newFont: Int, legacyFont: Int): t_2 {
        // Only one of the two resources is ever read on a given device.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            t_2(s_2(newFont))
        } else {
            t_2(s_2(legacyFont))
        }
    }
}
