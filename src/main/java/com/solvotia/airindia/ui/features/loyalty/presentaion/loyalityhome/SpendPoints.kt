/*
 * Shows a column of three equal-height white cards for spending loyalty points, each of which is
 * tappable without a ripple. The first and third cards log an analytics event, write a label into
 * the caller's BaseUIState and then request the BOOK_FLIGHT route. The middle card only requests
 * SEAT_UPGRADE. The caller owns both the state and the navigation: this composable reads
 * baseUIState and hands a changed copy back through setBaseUIState before it calls the navigation
 * callback.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.noRippleClickable
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiWhite
import analytics.AnalyticsTracker
import analytics.trackEvent
import analytics.AnalyticsCategory

@Composable
fun SpendPoints(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    onBookFlightButtonClicked: (LoyaltyRoute) -> Unit,
    onSeatUpgradeClick: (LoyaltyRoute) -> Unit
) {

    val context: Context = LocalContext.current

    // The column takes 65% of the available height. Each card's weight(1f) gives it an equal share
    // of what is left after the two 16dp spacers. For example, a 420dp column minus 32dp of
    // spacers leaves 388dp, or about 129dp per card.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxHeight(0.65f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Card(
            modifier = Modifier
                .noRippleClickable {
                    val category = AnalyticsCategory.OTHER
                    trackEvent(
                        "Loyalty Home",
                        "Loyalty Home Book Flight",
                        null,
                        null
                    )
                    // copy keeps every other field of baseUIState and replaces only data. "Redeem
                    // Points" is what sets this card apart from the third card, which requests the
                    // same route.
                    setBaseUIState(
                        baseUIState.copy(
                            data = "Redeem Points",
                        )
                    )
                    onBookFlightButtonClicked(LoyaltyRoute.BOOK_FLIGHT)
                }
                .fillMaxWidth()
                .weight(1f)
                .background(AiWhite),
            shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM),
        ) {
        }

        Spacer(modifier = Modifier.height(16.dp))

        Card(
            modifier = Modifier
                .noRippleClickable {
                    // There is no analytics call or state change here, only the route request.
                    onSeatUpgradeClick(LoyaltyRoute.SEAT_UPGRADE)
                }
                .fillMaxWidth()
                .weight(1f)
                .background(AiWhite),
            shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM),
        ) {
        }

        Spacer(modifier = Modifier.height(16.dp))

        Card(
            modifier = Modifier
                .noRippleClickable {
                    val category = AnalyticsCategory.OTHER
                    trackEvent(
                        "Loyalty Home",
                        "Loyalty Home Book Flight",
                        null,
                        null
                    )
                    // "Cash and Points" is the only difference from the first card's handler, so
                    // both cards share the BOOK_FLIGHT route.
                    setBaseUIState(
                        baseUIState.copy(
                            data = "Cash and Points",
                        )
                    )
                    onBookFlightButtonClicked(LoyaltyRoute.BOOK_FLIGHT)
                }
                .fillMaxWidth()
                .weight(1f)
                .background(AiWhite),
            shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM),
        ) {
        }
    }
}
