package app.ui.fonts

import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/** Glance text styles of the trip widget, in the [ColorTokens] colours. */
object TextStyles {
    val TitleBold = TextStyle(color = ColorProvider(ColorTokens.textPrimary), fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val BodyRegular = TextStyle(color = ColorProvider(ColorTokens.textPrimary), fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val BodyBold = TextStyle(color = ColorProvider(ColorTokens.textPrimary), fontSize = 14.sp, fontWeight = FontWeight.Bold)
    val CaptionMedium = TextStyle(color = ColorProvider(ColorTokens.NeutralSecondary), fontSize = 12.sp, fontWeight = FontWeight.Medium)
}
