/*
 * Registers the family pool destination in a Compose navigation graph, and adds a NavController
 * extension that opens it. Callers pass the membership id and reward points as query arguments.
 * The destination reads them back, hands them to a Hilt-provided view model, and then renders
 * FamilyPoolScreen with the web view and back callbacks.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.screens.FamilyPoolScreen
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel.FamilyPoolViewModel

const val FAMILY_POOL_MAIN_ROUTE = "Loyalty/family_pool"
const val MEMBERSHIP_ID_ARGUMENT = "membership_id"
const val REWARD_POINT_ARGUMENT = "reward_points"
/**
 * Both placeholders are optional query arguments, so a route with neither value still matches. The
 * placeholder names must match the argument names declared in familyPoolNavigation.
 */
const val FAMILY_POOL_ROUTE = "$FAMILY_POOL_MAIN_ROUTE?" +
        "$MEMBERSHIP_ID_ARGUMENT={$MEMBERSHIP_ID_ARGUMENT}&" +
        "$REWARD_POINT_ARGUMENT={$REWARD_POINT_ARGUMENT}"

/**
 * Fills the same query keys with the given values. For example, id 123 and points 500 give
 * Loyalty/family_pool?membership_id=123&reward_points=500.
 */
fun NavController.navigateToFamilyPool(membershipId: String, rewardPoints: String, navOptions: NavOptions? = null) {
    this.navigate("$FAMILY_POOL_MAIN_ROUTE?$MEMBERSHIP_ID_ARGUMENT=$membershipId&$REWARD_POINT_ARGUMENT=$rewardPoints", navOptions)
}

fun NavGraphBuilder.familyPoolNavigation(
    navigateToWebView: (url: String, title: String) -> Unit,
    navigateBack: () -> Unit
) {
    composable(
        route = FAMILY_POOL_ROUTE,
        arguments = listOf(
            navArgument(MEMBERSHIP_ID_ARGUMENT) {
                // Being nullable with a null default lets the destination open without this
                // argument.
                nullable = true
                defaultValue = null
            },
            navArgument(REWARD_POINT_ARGUMENT) {
                nullable = true
                defaultValue = null
            }

        )
    ) {backStackEntry ->
        val familyPoolViewModel = hiltViewModel<FamilyPoolViewModel>()
        // A missing argument arrives as null and becomes an empty string before reaching the view
        // model. This call runs each time the destination body recomposes.
        familyPoolViewModel.setMemberShipIdAndRewardPoints(backStackEntry.arguments?.getString(MEMBERSHIP_ID_ARGUMENT)?:"",
            backStackEntry.arguments?.getString(REWARD_POINT_ARGUMENT)?:"")
        FamilyPoolScreen(
            familyPoolViewModel,
            navigateToWebView,
            navigateBack
        )
    }
}
