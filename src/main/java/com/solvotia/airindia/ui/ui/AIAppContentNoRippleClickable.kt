/*
 * Builds a modifier that makes an element clickable without any press indication. Each click logs
 * a link-click analytics event and then navigates to the "AI Chat" route. The function takes the
 * incoming modifier plus the Composer and changed flags, and manages its own replaceable groups.
 */
package com.solvotia.airindia.ui.ui

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import analytics.AnalyticsCategory

internal class AIAppContentNoRippleClickable(
    private val context: Context,
    private val navController: NavHostController
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // The outer group closes just before the return and the inner one right after the remember
        // step, so the opens and closes stay strictly nested.
        composer.startReplaceableGroup(1639428292)
        composer.startReplaceableGroup(-314700963)
        // Remembered interaction source so the click carries no ripple indication
        var remembered = composer.rememberedValue()
        // Only the first composition creates a source; later recompositions read back the stored
        // instance, so interaction state survives across them.
        if (remembered == Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val resolvedModifier = remembered as MutableInteractionSource
        composer.endReplaceableGroup()

        val clickableModifier = modifier.clickable(
            interactionSource = resolvedModifier,
            indication = null
        ) {
            val category = AnalyticsCategory.OTHER
            // The event is logged before navigating so it is recorded while this screen is still
            // current.
            AnalyticsTracker.trackLinkClick(
                "AI Bot",
                "Ask AI Agent",
                null,
                null
            )
            // The route must match a destination registered in the nav graph, otherwise Navigation
            // throws at this call.
            navController.navigate("AI Chat")
        }
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
