/*
 * Maps a loyalty tier code string to the drawables and colors used to style profile screens for
 * that tier. Each enum constant holds one code plus its card, avatar and header drawables and two
 * colors. Companion lookups take a code and return a display name, a drawable ID, a color, or a
 * list of color stops for border and gradient brushes. Any code that matches no constant falls
 * back to RED's values.
 */
package com.solvotia.airindia.ui.features.loyalty.core.helpers

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.AiG100
import com.solvotia.airindia.ui.ui.theme.AiGoldBorderDark
import com.solvotia.airindia.ui.ui.theme.AiGoldTier
import com.solvotia.airindia.ui.ui.theme.AiMaharajaClubText
import com.solvotia.airindia.ui.ui.theme.AiMapMarkerSelectedTextColor
import com.solvotia.airindia.ui.ui.theme.AiPlatinumTier
import com.solvotia.airindia.ui.ui.theme.AiRed100
import com.solvotia.airindia.ui.ui.theme.AiRedTier
import com.solvotia.airindia.ui.ui.theme.AiSilverTier
import com.solvotia.airindia.ui.ui.theme.AiTextFilled
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWalletPlatinum
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * Drawable fields hold resource IDs, not drawables, so callers must resolve them through resources
 * or a painter before drawing.
 */
enum class ProfileTierLevel(
    val code: String,
    @param:DrawableRes val cardBackgroundRes: Int,
    @param:DrawableRes val avatarBackground: Int,
    @param:DrawableRes val background: Int,
    val avatarTextColor: Color,
    val iconTintColor: Color,
) {
    /**
     * RED is the fallback for every companion lookup when the code is unknown.
     */
    RED(
        code = "BAS",
        cardBackgroundRes = R.drawable.ic_profile_red_card,
        avatarBackground = R.drawable.ic_round_red,
        background = R.drawable.ic_profile_top_header_red,
        iconTintColor = AiRedTier,
        avatarTextColor = AiWhite,
    ),
    SILVER(
        code = "SEC",
        cardBackgroundRes = R.drawable.ic_profile_silver_card,
        avatarBackground = R.drawable.ic_round_silver,
        background = R.drawable.ic_profile_top_header_silver,
        iconTintColor = AiSilverTier,
        avatarTextColor = AiTextFilled,
    ),
    GOLD(
        code = "GEC",
        cardBackgroundRes = R.drawable.ic_profile_gold_card,
        avatarBackground = R.drawable.ic_round_gold,
        background = R.drawable.ic_profile_top_header_gold,
        iconTintColor = AiGoldTier,
        avatarTextColor = AiWhite,
    ),
    PLATINUM(
        code = "TMC",
        cardBackgroundRes = R.drawable.ic_profile_platinum_card,
        avatarBackground = R.drawable.ic_round_platinum,
        background = R.drawable.ic_profile_top_header_platinum,
        iconTintColor = AiPlatinumTier,
        avatarTextColor = AiWhite,
    );

    companion object {
        /**
         * Matching is exact and case-sensitive, unlike getResource and getColor; for example "gec"
         * returns "RED" here, while getResource("gec", ...) resolves to GOLD.
         */
        fun getTierName(tierCode: String): String {
            return when (tierCode) {
                RED.code -> "RED"
                SILVER.code -> "SILVER"
                GOLD.code -> "GOLD"
                PLATINUM.code -> "PLATINUM"
                else -> "RED"
            }
        }

        fun getResource(code: String?, type: ResourceType): Int {
            // Compares ignoring case; a null code equals no constant's code, so null and unknown
            // codes both resolve to RED.
            val tier = entries.find { it.code.equals(code, ignoreCase = true) }
                ?: RED   // fallback
            // The when has no else branch, so adding a ResourceType constant will not compile
            // until a branch is added here.
            return when (type) {
                ResourceType.CARD_BACKGROUND -> tier.cardBackgroundRes
                ResourceType.AVATAR_BACKGROUND -> tier.avatarBackground
                ResourceType.BACKGROUND -> tier.background
            }
        }

        /**
         * Uses the same case-insensitive lookup and RED fallback as getResource; both picks are
         * made from the constructor colors, not the border or gradient lists.
         */
        fun getColor(code: String?, type: ColorType): Color {
            val tier = entries.find { it.code.equals(code, ignoreCase = true) }
                ?: RED   // fallback
            // Exhaustive over ColorType, so a new constant needs a branch here.
            return when (type) {
                ColorType.AVATAR_TEXT_COLOR -> tier.avatarTextColor
                ColorType.ICON_TINT_COLOR -> tier.iconTintColor
            }
        }

        /**
         * Returns five stops: a solid tier color, then 0.9 and 0.8 alpha copies, then two
         * transparent stops, so the border fades out over its last part. Matching is
         * case-sensitive.
         */
        fun getBorderColor(code: String): List<Color> {
            return when (code) {
                RED.code -> {
                    listOf(
                        AiMapMarkerSelectedTextColor,
                        AiMapMarkerSelectedTextColor.copy(alpha = 0.9f),
                        AiMapMarkerSelectedTextColor.copy(alpha = 0.8f),
                        AiTransparent,
                        AiTransparent,
                    )
                }

                SILVER.code -> listOf(
                    AiDarkDisabledWhite,
                    AiDarkDisabledWhite.copy(alpha = 0.9f),
                    AiDarkDisabledWhite.copy(alpha = 0.8f),
                    AiTransparent,
                    AiTransparent,
                )

                GOLD.code -> listOf(
                    AiGoldBorderDark,
                    AiGoldBorderDark.copy(alpha = 0.9f),
                    AiGoldBorderDark.copy(alpha = 0.8f),
                    AiTransparent,
                    AiTransparent,
                )

                // Platinum starts lower than the other tiers, at 0.6, 0.5 and 0.4 alpha, instead
                // of a solid first stop.
                PLATINUM.code -> listOf(
                    AiWalletPlatinum.copy(alpha = 0.6f),
                    AiWalletPlatinum.copy(alpha = 0.5f),
                    AiWalletPlatinum.copy(alpha = 0.4f),
                    AiTransparent,
                    AiTransparent,
                )

                else -> listOf(
                    AiMapMarkerSelectedTextColor,
                    AiMapMarkerSelectedTextColor.copy(alpha = 0.9f),
                    AiMapMarkerSelectedTextColor.copy(alpha = 0.8f),
                    AiTransparent,
                    AiTransparent,
                )
            }
        }

        /**
         * Returns four stops fading 0.8, 0.6, 0.4 to transparent for every tier but PLATINUM.
         * Codes are matched case-sensitively, and anything else gets the RED list.
         */
        fun getGradientColor(code: String): List<Color> {
            return when (code) {
                RED.code -> listOf(
                    AiRed100.copy(alpha = 0.8f),
                    AiRed100.copy(alpha = 0.6f),
                    AiRed100.copy(alpha = 0.4f),
                    AiTransparent,
                )

                SILVER.code -> listOf(
                    AiG100.copy(alpha = 0.8f),
                    AiG100.copy(alpha = 0.6f),
                    AiG100.copy(alpha = 0.4f),
                    AiTransparent,
                )

                GOLD.code -> listOf(
                    AiMaharajaClubText.copy(alpha = 0.8f),
                    AiMaharajaClubText.copy(alpha = 0.6f),
                    AiMaharajaClubText.copy(alpha = 0.4f),
                    AiTransparent,
                )

                // Only two stops, a 0.32 alpha tint then transparent, so callers must not assume a
                // fixed list size.
                PLATINUM.code -> listOf(
                    AiWalletPlatinum.copy(alpha = 0.32f),
                    AiTransparent,
                )

                else -> listOf(
                    AiRed100.copy(alpha = 0.8f),
                    AiRed100.copy(alpha = 0.6f),
                    AiRed100.copy(alpha = 0.4f),
                    AiTransparent,
                )
            }
        }
    }


    /**
     * Picks which drawable field getResource returns for the resolved tier.
     */
    enum class ResourceType {
        CARD_BACKGROUND, AVATAR_BACKGROUND, BACKGROUND
    }

    /**
     * Picks which color field getColor returns for the resolved tier.
     */
    enum class ColorType {
        AVATAR_TEXT_COLOR, ICON_TINT_COLOR
    }
}
