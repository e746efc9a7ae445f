/*
 * Renders one marketing promotion, chosen by index from the promotion list, as a full-width 130dp
 * card with rounded corners. The click modifier and the image content are both built from that
 * same list and index, so tapping and drawing refer to the same promotion. The context, base UI
 * state, setter, navigation controller and home navigation are only passed through to the click
 * handling.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList
import com.solvotia.airindia.ui.ui.BaseUIState

internal class MarketingPromotionItem(val marketingPromotionsData: List<MarketingPromotionItemsList>, private val context: Context, private val setBaseUIState: (BaseUIState) -> Unit, private val baseUIState: BaseUIState, private val navController: NavController, private val homeNavigation: (HomeRoute, Any) -> Unit) {
    @Composable
    operator fun invoke(it: Int) {
        val modifier = Modifier
            .fillMaxWidth(1f)
            .height(130.dp)
        // composed lets MarketingPromotionModifier call remember while the modifier is built;
        // because the padding comes before the click modifier, the padded margin is not tappable.
        val modifier1 = modifier
            .homeStartAndEndPadding().composed {
                MarketingPromotionModifier(
                    marketingPromotionsData = marketingPromotionsData, it = it, context = context, setBaseUIState = setBaseUIState, baseUIState = baseUIState, navController = navController, homeNavigation = homeNavigation)(this)
            }

        Card(modifier = modifier1, shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)) {
            // The card's ColumnScope is handed to the content, which draws the image filling the
            // card.
            MarketingPromotionCardContent(marketingPromotionsData, it)(this)
        }

    }
}
