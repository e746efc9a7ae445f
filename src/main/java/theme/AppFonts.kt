package theme

import android.os.Build
import app.ui.fonts.ColorTokens
import androidx.compose.ui.unit.sp
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.FixedColorProvider

/**
 * Glance text styles. Each colour is a fixed provider, so it stays the same in light and dark
 * mode. Every val is built once when the object is first used, so brandFont() is checked only
 * then.
 */
object AppFonts {

    /** Variable brand font on API 26 and above, regular brand font below */
    fun brandFont(): FontFamily = if (Build.VERSION.SDK_INT >= 26) {
        // Variable font files need API 26 or higher. Older devices fall back to the static regular
        // file.
        FontFamily("airindia_variable")
    } else {
        // On these devices every brand style shares this one file, whatever weight it requests.
        FontFamily("airindia_regular")
    }

    /** Body regular — Nunito Sans 400, 12sp */
    val BodyRegular = TextStyle(
        color = FixedColorProvider(ColorTokens.primary),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily("nunitosans_regular"),
    )

    /** Body bold — brand font 700, 12sp */
    val BodyBold = TextStyle(
        color = FixedColorProvider(ColorTokens.secondary),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = brandFont(),
    )

    /** Label medium — Nunito Sans 500, 12sp */
    val LabelMedium = TextStyle(
        color = FixedColorProvider(ColorTokens.tertiary),
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily("nunitosans_regular"),
    )

    /** Title bold — brand font 700, 18sp */
    val TitleBold = TextStyle(
        color = FixedColorProvider(ColorTokens.tertiary),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = brandFont(),
    )

    /** Subtitle — brand font 500, 16sp */
    val SubtitleMedium = TextStyle(
        color = FixedColorProvider(ColorTokens.tertiary),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = brandFont(),
    )

    /** Heading bold — brand font 700, 14sp */
    val HeadingBold = TextStyle(
        color = FixedColorProvider(ColorTokens.secondary),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = brandFont(),
    )

    /** Caption bold — Nunito Sans 700, 12sp */
    val CaptionBold = TextStyle(
        color = FixedColorProvider(ColorTokens.tertiary),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily("nunitosans_regular"),
    )

    /** Caption medium — Nunito Sans 500, 10sp */
    val CaptionMedium = TextStyle(
        color = FixedColorProvider(ColorTokens.tertiary),
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily("nunitosans_regular"),
    )
}
