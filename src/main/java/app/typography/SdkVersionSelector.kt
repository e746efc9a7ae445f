package app.typography

import androidx.compose.ui.text.font.FontFamilyKt as m_2
import androidx.compose.ui.text.font.FontKt as s_2
import androidx.compose.ui.text.font.FontFamily as t_2
import P0.A1_2
import android.os.Build

object SdkVersionSelector {

    val factory = A1_2 {
        FactoryLambda(0)
    }

    // Builds a font family from the first resource on API 26+, otherwise from the second
    fun createForSdk(oreoFontRes: Int, legacyFontRes: Int): t_2 {
        // Only one of the two resources is ever read on a given device.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            m_2.a(s_2.a(oreoFontRes))
        } else {
            m_2.a(s_2.a(legacyFontRes))
        }
    }
}
