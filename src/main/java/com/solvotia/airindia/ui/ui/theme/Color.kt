/*
 * Declares the app's palette as top-level Compose colors, plus a few color lists and one vertical
 * Brush built from them. Each value is an ARGB constant passed to Color(Long), whose hex digits
 * read alpha, red, green, blue, so 0xFF.. is fully opaque and 0x00.. fully transparent. No state
 * here changes: every entry is a val set once when the file's class is first loaded, and the lists
 * and the Brush read colors declared above them.
 */
package com.solvotia.airindia.ui.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Every aiLight name from here to aiLightPrimaryInverse has an aiDark counterpart below with the
 * same role suffix, 26 in each group, so keeping the two groups in step keeps each role defined
 * for both.
 */
val aiLightPrimary = Color(0xFF825500)
val aiLightOnPrimary = Color(0xFFFFFFFF)
val aiLightPrimaryContainer = Color(0xFFFFDDAE)
val aiLightOnPrimaryContainer = Color(0xFF2A1800)
val aiLightSecondary = Color(0xFF6F5B40)
val aiLightOnSecondary = Color(0xFFFFFFFF)
val aiLightSecondaryContainer = Color(0xFFFADEBC)
val aiLightOnSecondaryContainer = Color(0xFF271904)
val aiLightTertiary = Color(0xFF516440)
val aiLightOnTertiary = Color(0xFFFFFFFF)
val aiLightTertiaryContainer = Color(0xFFD3EABC)
val aiLightOnTertiaryContainer = Color(0xFF102004)
val aiLightError = Color(0xFFBA1B1B)
val aiLightErrorContainer = Color(0xFFFFDAD4)
val aiLightOnError = Color(0xFFFFFFFF)
val aiLightOnErrorContainer = Color(0xFF410001)
/**
 * Background and surface share one value here, as they do in the dark group, so the two roles look
 * the same unless one of them is changed.
 */
val aiLightBackground = Color(0xFFFCFCFC)
val aiLightOnBackground = Color(0xFF1F1B16)
val aiLightSurface = Color(0xFFFCFCFC)
val aiLightOnSurface = Color(0xFF1F1B16)
val aiLightSurfaceVariant = Color(0xFFF0E0CF)
val aiLightOnSurfaceVariant = Color(0xFF4F4539)
val aiLightOutline = Color(0xFF817567)
val aiLightInverseOnSurface = Color(0xFFF9EFE6)
val aiLightInverseSurface = Color(0xFF34302A)
/**
 * Same value as aiDarkPrimary, just as aiDarkPrimaryInverse equals aiDarkPrimaryContainer, so each
 * inverse primary reuses a color of the opposite group; they are separate constants, so editing
 * one does not update the other.
 */
val aiLightPrimaryInverse = Color(0xFFFFB945)

val aiDarkPrimary = Color(0xFFFFB945)
val aiDarkOnPrimary = Color(0xFF452B00)
val aiDarkPrimaryContainer = Color(0xFF624000)
val aiDarkOnPrimaryContainer = Color(0xFFFFDDAE)
val aiDarkSecondary = Color(0xFFDDC3A2)
val aiDarkOnSecondary = Color(0xFF3E2E16)
val aiDarkSecondaryContainer = Color(0xFF56442B)
val aiDarkOnSecondaryContainer = Color(0xFFFADEBC)
val aiDarkTertiary = Color(0xFFB8CEA2)
val aiDarkOnTertiary = Color(0xFF243516)
val aiDarkTertiaryContainer = Color(0xFF3A4C2B)
val aiDarkOnTertiaryContainer = Color(0xFFD3EABC)
val aiDarkError = Color(0xFFFFB4A9)
val aiDarkErrorContainer = Color(0xFF930006)
val aiDarkOnError = Color(0xFF680003)
val aiDarkOnErrorContainer = Color(0xFFFFDAD4)
/**
 * Equals aiLightOnBackground and aiLightOnSurface (0xFF1F1B16), and aiDarkOnBackground equals
 * aiDarkInverseSurface, so the dark group reuses light-group text tones as fills.
 */
val aiDarkBackground = Color(0xFF1F1B16)
val aiDarkOnBackground = Color(0xFFEAE1D9)
val aiDarkSurface = Color(0xFF1F1B16)
val aiDarkOnSurface = Color(0xFFEAE1D9)
val aiDarkSurfaceVariant = Color(0xFF4F4539)
val aiDarkOnSurfaceVariant = Color(0xFFD3C4B4)
val aiDarkOutline = Color(0xFF9C8F80)
val aiDarkInverseOnSurface = Color(0xFF32281A)
val aiDarkInverseSurface = Color(0xFFEAE1D9)
val aiDarkPrimaryInverse = Color(0xFF624000)
/**
 * From here on the constants are not paired by theme, and many repeat one hex under different
 * names (0xFFDA0E29 is also aiRedR500, aiRed500, aiButtonPrimary and more); each val is
 * independent, so a color change must be made under every name that should follow it.
 */
val aiUnSelected = Color(0xFF494E5C)
val aiSelected = Color(0xFFDA0E29)
val aiRose = Color(0xFFF9F6EE)
val aiPink = Color(0xFFF8C1B4)
val aiPinkLight = Color(0xFFFED6AE)
/**
 * Alpha byte 0x00 makes it invisible whatever its RGB digits; aiTransparentWhite,
 * aiTransparentBlackColor and aiTransparentGrey are likewise zero alpha.
 */
val aiTransparent = Color(0x00FFFFFF)
val aiLightRed = Color(0xFFFEF2F5)
val aiDarkBlack = Color(0xFF383C42)
val aiLightGray = Color(0xFF626773)
/**
 * Alpha 0x4C is 76 of 255, about 30 percent, over the same RGB as aiLightGray; the Alfa10 variant
 * below uses 0x19, 25 of 255, just under 10 percent.
 */
val aiLightGrayAlfa30 = Color(0x4C626773)
val aiLightGrayAlfa10 = Color(0x19626773)
/**
 * Alpha 0x1A is 26 of 255, about 10 percent; aiShadedGrey repeats this value exactly and
 * aiShadedGrey100 uses 0x0D, about 5 percent, on the same RGB.
 */
val aiXLightGray = Color(0x1A1E293B)
val aiXXLightGray = Color(0xFFF7F8F8)
val aiDarkRed = Color(0xFFB61032)
val aiGreyG800 = Color(0xFF383C42)
val aiGreyG900 = Color(0xFF25272C)
val aiBaseBlack = Color(0xFF000000)
/**
 * Alpha 0xCC is 204 of 255, exactly 80 percent black.
 */
val aiBaseBlackAlfa80 = Color(0xCC000000)
val aiGlobalBlack = Color(0xFF1C1213)
val aiBlack = Color(0xFF000000)
val aiBlackSubTitle = Color(0xFF25272C)
val aiGreyDivider = Color(0xFF898989)
val aiGreyG400 = Color(0xFF1F2B34)
val aiGreyDividerLight = Color(0xFFCBCBCB)
val aiGreyG300 = Color(0xFF6D757A)
val aiTextSelection = Color(0xFFB6D0F0)
val aiTextSelectionHandle = Color(0xFF0A60FE)
val aiBlue400 = Color(0xFF538AE5)
val aiBlue300 = Color(0xFF7DA9F0)
val aiWhite = Color(0xFFFFFFFF)
val aiWhiteAlpha40 = Color(0x66FFFFFF)
val aiTextPrimaryRed = Color(0xFFB61032)
val aiGreyOut = Color(0xFFCCCCCC)
val aiCream = Color(0xFFF9F6EE)
val aiCreamLow = Color(0xFFFFFEFB)
val aiRedR500 = Color(0xFFDA0E29)
val aiGreyG100 = Color(0xFFEDEEF1)
val aiDividerColor = Color(0xFFD9D3E0)
val aiRedR600 = Color(0xFFB61032)
val aiGrey = Color(0xFF6D6E71)
val aiGreyG50 = Color(0xFFF7F8F8)
val aiTextBody = Color(0xFF494E5C)
val aiTextHeadingNew = Color(0xFF383C42)
val aiTextHeadingDark = Color(0xFF25272C)
val aiTextBodyLight = Color(0xFF626773)
val aiPurpleP800 = Color(0xFF531251)
val aiHint = Color(0xFF949494)
val aiTextDisabled = Color(0xFF949494)
val aiGreyG200 = Color(0xFF323232)
val aiHeadingDark = Color(0xFF25272C)
val aiTextSecondaryBody = Color(0xFF626773)
val aiTextDefault = Color(0xFFB0B5BF)
val aiTextLabel = Color(0xFF25272C)
val aiTextFilled = Color(0xFF494E5C)
val aiGreen500 = Color(0xFF2AA646)
val aiRed100 = Color(0xFFFECBD8)
val aiRed400 = Color(0xFFD93449)
val aiGold = Color(0xFF9E7947)
val aiG100 = Color(0xFFEDEEF1)
val textIcon = Color(0xFF383C42)
val aiGreen = Color(0xFF158C30)
val aiGreen50 = Color(0xFFF1FDF4)
val aiDark400 = Color(0xFF00400E)
val aiShadow = Color(0xFFE0E0E0)
val aiShadow10 = Color(0xFFF5F5F5)
val aiShadow20 = Color(0xFFEAEAEA)
val shadow30 = Color(0xFFF2F2F2)
val aiGreenSuccess = Color(0xFF158C30)
val aiTransparentGrey = Color(0x00F7F8F8)
val aiTextBlue = Color(0xFF0033A0)
val aiBackgroundDefault = Color(0xFFF7F8F8)
val aiIconDefault = Color(0xFF383C42)
val aiSpanTextGrey = Color(0xFF949494)
val aiSpanTextRed = Color(0xFFC02D32)
val aiRedGradientBase = Color(0xFFDA0E2B)
val aiRedGradientPrimary = Color(0xFFB61032)
val aiPurpleBase = Color(0xFF531251)
val aiPurplePrimary = Color(0xFF962067)
val aiCreamBase = Color(0xFFF9F6EE)
val aiCreamPrimary = Color(0xFFF8C1B4)
val aiPremiumRedBase = Color(0xFF5B092B)
val aiPremiumRedPrimary = Color(0xFFBF004B)
val aiRedColorText = Color(0xFF940F25)
val aiTransparentWhite = Color(0x00FFFFFF)
/**
 * Not clear: alpha 0x99 is 153 of 255, 60 percent black; it is the lower stop of gradient below.
 */
val aiTransparentBlack = Color(0x99000000)
val aiTransparentBlackColor = Color(0x00000000)
val aiTransparentGrayColor = Color(0x336D6E71)
val aiDarkGray = Color(0xFF2B2B2B)
val aiRed600Brand = Color(0xFFB61032)
val aiTextHeading = Color(0xFF25272C)
val aiLightBeige = Color(0xFFF9F6EE)
val aiGoldDark = Color(0xFF9E7947)
val aiButtonPrimaryBackground = Color(0xFFDA0E29)
val aiLightBlue = Color(0xFFEBF2FF)
val aiButtonPrimary = Color(0xFFDA0E29)
val aiBlue70 = Color(0xFF1C74C5)
val aiLightBlue60 = Color(0xFFEFF6FF)
val aiOrange = Color(0xFFE96F1A)
val aiBlue = Color(0xFF1550B0)
val aiDisabledWhite = Color(0xFFE9E9E9)
val aiBlack10 = Color(0x1A000000)
/**
 * Alpha 0xB3 is 179 of 255, about 70 percent; aiBlack74 uses 0xBD, 189 of 255, about 74 percent,
 * and aiBlack10 uses 0x1A, about 10 percent.
 */
val aiBlack70 = Color(0xB3000000)
val aiBlack74 = Color(0xBD000000)
val aiGray = Color(0xFF828A99)
val aiInfoGray = Color(0xFF808080)
val AIGrey800 = Color(0xFF383C42)
val aiDarkDisabledWhite = Color(0xFFD3D6DB)
val aiPurple99 = Color(0xFF9E0C99)
val aiBlackLow = Color(0xFF292D32)
val aiGrayHeader = Color(0xFFF8F8F8)
val aiHover = Color(0xFF828A99)
val aiLightBlue500 = Color(0xFF3174E0)
val aiRed500 = Color(0xFFDA0E29)
val aiRed30 = Color(0x33DA0E29)
val aiStartRed = Color(0xFFDA0E29)
val destinationDividerColor = Color(0xFF626773)
val aiGreen600 = Color(0xFF158C30)
val aiEndRed = Color(0xFF970317)
val aiRedLightShade = Color(0xFFFADDE1)
val aiYellowShade = Color(0xFFFFEFDB)
val aiGray10 = Color(0x1AE5D41A)
val aiGrey40 = Color(0x66666666)
val aiCelebrationTextColor = Color(0xFF713F4B)
val aiMountainsTextColor = Color(0xFFA77165)
val aiBeachesTextColor = Color(0xFF855B46)
val aiNatureTextColor = Color(0xFF0F2638)
val aiHeritageTextColor = Color(0xFFBC6E61)
val aiFoodTextColor = Color(0xFFC56360)
val aiHoneymoonTextColor = Color(0xFF896687)
val aiAdventureTextColor = Color(0xFF1C4D66)
val aiFriendsTextColor = Color(0xFF32424C)
val aiWorkTextColor = Color(0xFF32424C)
val aiNoThemeTextColor = Color(0xFF828A99)
val aIBlue = Color(0xFF0E4687)
val aiGreenVoucher = Color(0xFF09591A)
val aiTransparentGray = Color(0x336D757A)
val aiCalendarYearAppBar = Color(0xFFE0E4E4)
val aiTrackingTimeBlue = Color(0xFF093273)

/**
 * Kotlin initializes a file's top-level properties in declaration order, so these lists and the
 * Brush must stay below the colors they name; moved above them they would read fields not yet set.
 * List order is stop order, the first entry at the gradient's start.
 */
val listOfColor = listOf(
    aiTransparentWhite,
    aiTransparentBlack
)

/**
 * Built once at class load with verticalGradient's default bounds, so it spans the full height of
 * whatever it is drawn on: clear at the top, 60 percent black at the bottom, with alpha rising
 * evenly from 0 to 0x99, about 30 percent halfway down.
 */
val gradient = Brush.verticalGradient(listOfColor)

/**
 * Only a list of stops, from the 0xFFDA0E29 red to the darker 0xFF970317; no Brush is built from
 * it in this file.
 */
val listOfColorRed = listOf(
    aiStartRed,
    aiEndRed
)

/**
 * Stops from pure white to the near-white 0xFFF7F8F8, so any gradient over them stays almost flat.
 */
val linearGradiant = listOf(
    aiLightOnPrimary,
    aiXXLightGray
)

val aiVividRed = Color(0xFFDA0E29)

val aiDarkMagenta = Color(0xFF531251)

val aiBackgroundGradient1 = Color(0xFFF8F5ED)

val aiBackgroundGradient2 = Color(0xFFEFCDB4)

val aiCreamLight = Color(0xFFF9C6B9)

val aiButtonBackground = Color(0xFFDA0E29)

val aiButtonText = Color(0xFFC02D32)

val aiButtonDisabledContent = Color(0xFFE1657A)

val aiGray110 = Color(0xFF848484)

val aiPrimaryDark = Color(0xFFC02D32)

val aiPrimaryLight = Color(0xFFFF7C81)

val aiPrimaryLight100 = Color(0xFFFFDEE0)

val aiOrange50 = Color(0xFFFFEFDB)

val aiOrange500 = Color(0xFFFF8C00)

val aiGray200 = Color(0xFFF2F3F7)

/**
 * Alpha 0x80 is 128 of 255, just over half-opaque white.
 */
val aiWhiteO50 = Color(0x80FFFFFF)

val aiGray300 = Color(0xFFB1B3B6)

/**
 * The same 0xFF000000 as aiBaseBlack, aiBlack, aiDarker, aiSilverFour and both aiBlackBorder
 * values, so each renders identical opaque black.
 */
val aiDark = Color(0xFF000000)

val aiGrey49 = Color(0xFF494E5C)

val aiGrey10 = Color(0xFFEDEEF1)

val aiGrayG900 = Color(0xFF25272C)

/**
 * Alpha 0x0A is 10 of 255, about 4 percent black.
 */
val aiShadowGrey = Color(0x0A000000)

val aiGray800 = Color(0xFF565859)

val aEyeGray = Color(0xFF89898B)

val aiLTitleText = Color(0xFF292D32)

val aiPurpleP800Brand = Color(0xFF531251)

val aiSubTitleText = Color(0xFF626773)

val aiRed600 = Color(0xFFB61032)

val aiRed61 = Color(0xFFB61032)

val aiFocusedBorderColor = Color(0xFF626773)

val aiGrey70 = Color(0xFFF7F8F8)

val aiGray100 = Color(0xFFEDEEF1)

val aiGreenG50 = Color(0xFFE5FFEC)

val aiGreenG300 = Color(0xFF70D587)

val aiGreenG500 = Color(0xFF2AA646)

val aiCursorColor = Color(0xFF494E5C)

val aiUnfocusedLabelColor = Color(0xFFB0B5BF)

val aiUnfocusedBorderColor = Color(0xFFB0B5BF)

val aiInfoBackground = Color(0xFFEBF2FF)

val aiShadedGrey = Color(0x1A1E293B)

val aiShadedGrey100 = Color(0x0D1E293B)

val aiNeutralGrey100 = Color(0xFF626B71)

val aiSilver = Color(0xFFCFCFCF)

val aiSilverDark = Color(0xFF616161)

val aiBase = Color(0xFFECEEF0)

val aiBaseDark = Color(0xFFBBBFBD)

val aiDarker = Color(0xFF000000)

val aiGoldenClubText = Color(0xFF523E25)

val aiMaharajaClubText = Color(0xFFFED9A0)

val aiSilverOne = Color(0xFF0F0F0F)

val aiSilverTwo = Color(0xFF616161)

val aiSilverThree = Color(0xFF616161)

val aiSilverFour = Color(0xFF000000)

/**
 * aiGoldOne and aiGoldTwo hold the same value, as do aiMaharajaOne and aiMaharajaTwo, and
 * aiSilverTwo and aiSilverThree; a two-stop gradient between such a pair is a flat color.
 */
val aiGoldOne = Color(0xFFBC9763)

val aiGoldTwo = Color(0xFFBC9763)

val aiGoldThree = Color(0xFFFFFFFF)

val aiMaharajaOne = Color(0xFFBC9763)

val aiMaharajaTwo = Color(0xFFBC9763)

val aiMaharajaThree = Color(0xFFFFFFFF)

/**
 * Alpha 0x99, 60 percent, over the RGB 0x383C42 that aiGrey80 below shows fully opaque.
 */
val aiGrey60 = Color(0x99383C42)

val aiGrey80 = Color(0xFF383C42)

val aiGreyD9D = Color(0xFFD9DBE0)

/**
 * Translucent forms of aiGrey50's RGB 0xB0B5BF: 0x66 is 102 of 255, 40 percent, and aiGreyOpaque30
 * uses 0x4D, 77 of 255, about 30 percent.
 */
val aiGreyG40 = Color(0x66B0B5BF)

val aiGreyOpaque30 = Color(0x4DB0B5BF)

val aiGrey50 = Color(0xFFB0B5BF)

val aiGreyG20 = Color(0xFFD3D6DB)

val aiGoldBorder = Color(0xFFFED9A0)

val aiGoldBorderDark = Color(0xFF9E7947)

val aiSilverBorder = Color(0xFFCFCFCF)

val aiSilverBorderDark = Color(0xFF616161)

val aiBlackBorder = Color(0xFF000000)

val aiBlackBorderDark = Color(0xFF000000)

val aiBlueGrayDark = Color(0xFF383F4C)

val aiGreyC63 = Color(0xFF292C31)

val aiGreyC75 = Color(0xFF151619)

val aiYellowR65 = Color(0xFFEBBE69)

val aiRedTinted = Color(0xFFE1657A)

val aiGreenDark = Color(0xFF09591A)

val AISubTitleBlack = Color(0xFF080B0D)

val iconDefault = Color(0xFF383C42)

val aiDarkGrey = Color(0xFF444444)

/**
 * Each border list pairs a light stop with a dark one; gold runs 0xFFFED9A0 to 0xFF9E7947 and
 * silver 0xFFCFCFCF to 0xFF616161.
 */
val listOfColorGold = listOf(
    aiGoldBorder,
    aiGoldBorderDark
)

val listOfColorSilver = listOf(
    aiSilverBorder,
    aiSilverBorderDark
)

/**
 * Both stops are 0xFF000000, so any gradient over this list is solid black.
 */
val listOfColorBlack = listOf(
    aiBlackBorder,
    aiBlackBorderDark
)

val aiGreenLight = Color(0xFF987B42)

val aiGreen200 = Color(0xFF91F2A7)

val aiClubRed = Color(0xFFE5304B)

val aiClubRedDark = Color(0xFFA51C33)

val aiSilverTitle = Color(0xFFEAEAEB)

val aiSilverTitleDark = Color(0xFF93979D)

val aiClubPlatinum = Color(0xFFB8DBEC)

val aiClubPlatinumDark = Color(0xFF314152)

val aiPlatinumTitle = Color(0xFF3D414D)

val aiPlatinumTitleDark = Color(0xFF393B40)

val aiBlueB200 = Color(0xFFB0CCFB)

/**
 * Alpha 0x33, 51 of 255, exactly 20 percent, over aiGreenG50's RGB; aiLightBlueOne below puts
 * 0x4D, about 30 percent, over aiLightBlue's.
 */
val aiGreenLightOne = Color(0x33E5FFEC)

val aiLightBlueOne = Color(0x4DEBF2FF)

val aiGoldLight = Color(0xFFFED9A0)

val aiBlueLight = Color(0xFFD2EBF4)

/**
 * Alpha 0x4A is 74 of 255, about 29 percent black; aiLightGrayBlack's 0x2C is 44 of 255, about 17
 * percent.
 */
val aiDarkGrayBlack = Color(0x4A000000)

val aiLightGrayBlack = Color(0x2C000000)

val aiWhiteOpaque20 = Color(0x33FFFFFF)

val aiGoldTitleBorder = Color(0xFF6D5331)

val aiGoldTitleBorderDark = Color(0xFF9E7947)

val aiWhiteLow = Color(0x66FFFFFF)

val flightSearchCustomToggleButtonBg = Color(0xFFDADBDD)

/**
 * The elevation pair runs from 0x34, 52 of 255 or about 20 percent black, to fully clear white;
 * this file does not put them into a list.
 */
val flightSearchElevationGradient1 = Color(0x34000000)

val flightSearchElevationGradient2 = Color(0x00FFFFFF)

val aiMapMarkerSelectedTextColor = Color(0xFFFFA6B8)

val aiOrangeLow = Color(0xFFFFF6EB)

val aiRedDark = Color(0xFF8C0107)

val aiSilverLight = Color(0xFF777777)

val aiGold25 = Color(0xFF6A4F25)

val aiPlatinum = Color(0xFF212329)

val aiRed57 = Color(0xFFFF3A57)

val aiSilverC0 = Color(0xFFAEB8C0)

val aiGold2E = Color(0xFFA37E2E)

val aiPlatinum89 = Color(0xFF6C7689)

val aiSilverD9 = Color(0xFFD9D9D9)

val aiGoldMildGradientStart = Color(0xFFFED9A0)

val aiGoldMildGradientEnd = Color(0xFFEBBE69)

val aiYellow90 = Color(0xFFF9F6EE)

val aiRed90 = Color(0xFFF9DFD5)

val aiRed91 = Color(0xFFF9E7DE)

val aiRed92 = Color(0xFFF9F0E7)

val aiRed93 = Color(0xFFFCF3EE)

val aiRed0D = Color(0xFFD9000D)

/**
 * Alpha 0xEE is 238 of 255, about 93 percent white.
 */
val aiWhiteEEF = Color(0xEEFFFFFF)

val aiBlueC7 = Color(0xFF2160C7)

/**
 * Alpha 0x65 is 101 of 255, about 40 percent black.
 */
val aiBlack40 = Color(0x65000000)

/**
 * aiGrey1 to aiGrey3 are translucent: 0x99 is 60 percent, and aiGrey2's 0xCC is 80 percent.
 */
val aiGrey1 = Color(0x99E4E2E2)

val aiGrey2 = Color(0xCC9B9494)

val aiGrey3 = Color(0x99B8B5B5)

val aiBlack50 = Color(0xFF1C1B1F)

val aiRedTier = Color(0xFFDA0E29)

val aiSilverTier = Color(0xFF828A99)

val aiGoldTier = Color(0xFFB49944)

val aiPlatinumTier = Color(0xFF4A6880)

val aiSmoky = Color(0xFF5A5A5F)

val aiGrey4C = Color(0xFF41444C)

val aiGreenG900 = Color(0xFF00400E)

val aiGreenG50Loyalty = Color(0xFFF1FDF4)

val aiGreenG400 = Color(0xFF47CC66)

val aiOrangeO900 = Color(0xFF6F3004)

val aiOrangeO300 = Color(0xFFFFAD49)

val aiOrange200 = Color(0xFFEFDBB2)

val aiOrange0400 = Color(0xFFFF9C24)

val aiButtonRed = Color(0xFFDA0E29)

val aiGray80 = Color(0xFF383C42)

/**
 * Alpha 0x66 is 102 of 255, 40 percent black, one step above aiBlack40's 0x65.
 */
val aiTransparentBlack40 = Color(0x66000000)

val warningBannerBg = Color(0xFFFFEFDB)

val warningBannerBorder = Color(0xFFFF8C00)

val successBannerBg = Color(0xFFF1FDF4)

val successBannerBorder = Color(0xFF91F2A7)

val aiDottedBorder = Color(0xFF9C9995)

val aiDividerColorLight = Color(0xFFEEEEEE)

val aiGradientGrey = Color(0xFFF6F6F6)

val aiRed800 = Color(0xFF790B27)

val aiGreen400 = Color(0xFF47CC66)

/**
 * Alpha 0x1A, about 10 percent, over aiGreen500's RGB 0x2AA646.
 */
val aiGreen10 = Color(0x1A2AA646)

val aiWalletPlatinum = Color(0xFF2F3E4F)

val aiLightBlue100 = Color(0xFFD1E3FF)

val aiAirplaneRed = Color(0xFFDC0032)
