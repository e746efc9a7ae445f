/*
 * Shows the detail page for one popular destination, with a top bar holding a back button labelled
 * with the city name in upper case. Both that button and the system back gesture call
 * homeNavigation with the grid route and a null argument. The body, DestinationScreen, receives
 * homeExternalNavigation for any onward navigation.
 */
package com.solvotia.airindia.ui.features.popluardestination.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import button.LabeledButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.home.core.models.PopularDestination
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary

@Composable
fun PopularDestinationGridDetailScreen(
    modifier: Modifier = Modifier,
    destination: PopularDestination,
    homeNavigation: (HomeRoute, Any?) -> Unit,
    homeExternalNavigation: (HomeRoute, Any?) -> Unit
) {
    val context = LocalContext.current
    // Reports the page load under a fixed name, the same for every destination.
    OnPageLoadEvent(pageName = "Popular Destination Detail")
    // Overrides the default back behaviour, so back always returns to the grid route.
    BackHandler {
        homeNavigation(HomeRoute.POPULAR_DESTINATIONS_GRID, null)
    }
    Scaffold(
        modifier = modifier.statusBarsPadding().fillMaxSize(),
        topBar = {
            LabeledButton(icon = R.drawable.returnicon,
                onClick = {
                    homeNavigation(HomeRoute.POPULAR_DESTINATIONS_GRID, null)
                },
                text = "${destination.city.uppercase()}",
                iconTint = aiLightOnPrimary,

                )
        }){
        // The scaffold's inner padding keeps the destination content clear of the top bar.
        innerPadding->
            DestinationScreen(
                destination = destination,
                modifier = Modifier.padding(innerPadding),
                homeExternalNavigation = homeExternalNavigation,
            )

    }
}
