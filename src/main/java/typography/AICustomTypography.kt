/*
 * Defines a set of named Compose text styles for the app, each with its own default font family,
 * weight, size, line height and letter spacing, and a text color on a few of them. Many styles
 * pass a pair of font resources, newFont and legacyFont, to SdkVersionSelector.createForSdk and
 * use the returned family; the rest build a family straight from arial_regular. The colors on h7,
 * h8, h9n and h9 are read from AppColors. Kotlin evaluates each default when an instance is built
 * without that argument, so h9's textColorDefault() call returns a color that stays fixed for that
 * instance. Because the class is a data class, copy(...) replaces one style and keeps all the
 * others.
 */
package typography

import androidx.compose.ui.text.TextStyle
import app.typography.AppColors
import app.typography.SdkVersionSelector
import com.solvotia.airindia.ui.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Each property holds a complete TextStyle. Fields left as TextUnit.Unspecified (letter spacing on
 * most styles, line height on bodyMedium, prefixTextStyle and headerStyle) and placeHolder's null
 * fontWeight are not set by this style. When it is merged with another TextStyle, the other
 * style's values for those fields remain. Letter spacing in em scales with font size:
 * buttonSmall's 0.12.em at 12.sp comes to 1.44 sp, and body_small_bold's (-0.4).em at 12.sp pulls
 * glyphs 4.8 sp closer. Line heights in sp are absolute, so h6's 22.5.sp over 18.sp gives a fixed
 * 1.25 ratio only at that size.
 */
data class AICustomTypography(
    val h1: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(600),
        lineHeight = 60.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 48.sp
    ),
    val h2: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(600),
        lineHeight = 50.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 40.sp
    ),
    val h3: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(600),
        lineHeight = 40.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 32.sp
    ),
    val h4: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(500),
        lineHeight = 35.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 28.sp
    ),
    val h5: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(500),
        lineHeight = 30.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 24.sp
    ),
    val h5n: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(700),
        lineHeight = 30.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 24.sp
    ),
    val h6: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(600),
        lineHeight = 22.5.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 18.sp
    ),
    val h6n: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(700),
        lineHeight = 22.5.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 18.sp
    ),
    val h62: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(700),
        lineHeight = 22.5.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 18.sp
    ),
    val h7: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(600),
        lineHeight = 17.5.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 15.sp, color =AppColors.textColorH7
    ),
    val h8: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.open_sans,
            legacyFont = R.font.arial_regular
        ),
        fontWeight = FontWeight(600),
        lineHeight = 19.6.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 14.sp, color =AppColors.textColorH8
    ),
    val h9: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(700),
        lineHeight = 15.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 12.sp, color =AppColors.textColorDefault()
    ),
    val label: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.open_sans,
            legacyFont = R.font.arial_regular
        ),
        fontWeight = FontWeight(400),
        lineHeight = 14.4.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 12.sp
    ),
    val h9n: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.open_sans,
            legacyFont = R.font.arial_regular
        ),
        fontWeight = FontWeight(400),
        lineHeight = 14.4.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 12.sp, color =AppColors.textColorH9n
    ),
    val h10: TextStyle = TextStyle(
        fontFamily =  SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(400),
        lineHeight = 15.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 12.sp
    ),

    val bodyXS: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.open_sans,
            legacyFont = R.font.arial_regular
        ),
        fontWeight = FontWeight(600),
        lineHeight = 14.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 10.sp
    ),
    val buttonSecondary: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(400),
        lineHeight = 12.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 10.sp
    ),
    val buttonSmall: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(400),
        lineHeight = 15.sp, letterSpacing = 0.12.em,
        fontSize = 12.sp
    ),
    val bodyMedium: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(400),
        lineHeight = TextUnit.Unspecified, letterSpacing = TextUnit.Unspecified,
        fontSize = 14.sp
    ),
    val bodyLarge: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(400),
        lineHeight = 22.4.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 16.sp
    ),
    val buttonMedium: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(400),
        lineHeight = 19.6.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 14.sp
    ),
    val buttonMediumM: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(400),
        lineHeight = 19.6.sp, letterSpacing = 0.04.em,
        fontSize = 14.sp
    ),
    val buttonMediumS: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(400),
        lineHeight = 19.6.sp, letterSpacing = 0.14.em,
        fontSize = 14.sp
    ),
    val buttonLarge: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(400),
        lineHeight = 22.4.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 16.sp
    ),
    val placeHolder: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = null,
        lineHeight = 26.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 16.sp
    ),
    val body_medium: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(400),
        lineHeight = 20.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 14.sp
    ),
    val subtitle1_n: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(600),
        lineHeight = 20.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 16.sp
    ),
    val subtitle_m: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(500),
        lineHeight = 18.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 14.sp
    ),
    val subtitle_s: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(500),
        lineHeight = 15.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 12.sp
    ),
    val subtitle_l: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.soleil,
            legacyFont = R.font.acuminpro_semibold
        ),
        fontWeight = FontWeight(500),
        lineHeight = 20.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 16.sp
    ),
    val subTitleMN: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(700),
        lineHeight = 16.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 14.sp
    ),
    val subTitleSN: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(700),
        lineHeight = 16.8.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 12.sp
    ),
    val bodyS: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.open_sans,
            legacyFont = R.font.arial_regular
        ),
        fontWeight = FontWeight(600),
        lineHeight = 16.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 12.sp
    ),
    val subtitle_s_n_bold: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.open_sans_bold,
            legacyFont = R.font.arial_regular
        ),
        fontWeight = FontWeight(700),
        lineHeight = 16.8.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 12.sp
    ),
    val body_semi_bold: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.open_sans_semibold,
            legacyFont = R.font.arial_regular
        ),
        fontWeight = FontWeight(600),
        lineHeight = 16.8.sp, letterSpacing = 0.4.em,
        fontSize = 12.sp
    ),
    val body_small: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.open_sans,
            legacyFont = R.font.arial_regular
        ),
        fontWeight = FontWeight(600),
        lineHeight = 16.8.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 12.sp
    ),
    val body_small_bold: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.open_sans_bold,
            legacyFont = R.font.open_sans_bold
        ),
        fontWeight = FontWeight(600),
        lineHeight = 16.8.sp, letterSpacing = (-0.4).em,
        fontSize = 12.sp
    ),
    val prefixTextStyle: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(400),
        lineHeight = TextUnit.Unspecified, letterSpacing = TextUnit.Unspecified,
        fontSize = 18.sp
    ),
    val selectedTabTitle: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight.Medium,
        lineHeight = 22.96.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 14.sp
    ),
    val unselectedTabTitle: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight.Black,
        lineHeight = 22.96.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 14.sp
    ),
    val headerStyle: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(700),
        lineHeight = TextUnit.Unspecified, letterSpacing = TextUnit.Unspecified,
        fontSize = 18.sp
    ),
    val bodyXSmall: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(600),
        lineHeight = 14.sp, letterSpacing = 0.04.em,
        fontSize = 10.sp
    ),
    val bodySmall: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(600),
        lineHeight = 16.8.sp, letterSpacing = 0.04.em,
        fontSize = 12.sp
    ),
    val subTitle_m_n: TextStyle = TextStyle(
        fontFamily = SdkVersionSelector.createForSdk(
            newFont = R.font.open_sans_semibold,
            legacyFont = R.font.open_sans_semibold
        ),
        fontWeight = FontWeight(700),
        lineHeight = 17.5.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 14.sp
    ),
    val bodyMedium1: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(400),
        lineHeight = 19.6.sp, letterSpacing = 0.25.em,
        fontSize = 14.sp
    ),
    val Subtitle_M_N: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.arial_regular)),
        fontWeight = FontWeight(700),
        lineHeight = 19.6.sp, letterSpacing = TextUnit.Unspecified,
        fontSize = 14.sp
    )
)
