/*
 * Turns a caller's modifier into a tappable area for the promotion at index it, where
 * MarketingPromotionClickAction, built from the same list, index and navigation state, handles the
 * tap. It must be invoked during composition, as it is here from a composed modifier, because it
 * remembers an interaction source.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList
import com.solvotia.airindia.ui.ui.BaseUIState

// Ripple-free click handling for a marketing promotion card.
internal class MarketingPromotionModifier(private val marketingPromotionsData: List<MarketingPromotionItemsList>, private val it: Int, private val context: Context, private val setBaseUIState: (BaseUIState) -> Unit, private val baseUIState: BaseUIState, private val navController: NavController, private val homeNavigation: (HomeRoute, Any) -> Unit) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembering keeps one interaction source per card across recompositions instead of
        // creating a new one each time.
        val mutableInteractionSource = remember { MutableInteractionSource() }
        // A null indication suppresses press feedback; baseUIState is captured at this
        // composition, so the action copies whatever state was current when the card last
        // recomposed.
        return modifier.clickable(interactionSource = mutableInteractionSource, indication = null, onClick = MarketingPromotionClickAction(marketingPromotionsData = marketingPromotionsData, it = it, context = context, setBaseUIState = setBaseUIState, baseUIState = baseUIState, navController = navController, homeNavigation = homeNavigation))

    }
}
