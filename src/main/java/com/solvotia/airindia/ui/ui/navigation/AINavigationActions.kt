/*
 * Navigates by route through a wrapped NavController, and defines five top-level destinations that
 * each pair a route string with selected and unselected icons and a label string. Each navigation
 * first pops the back stack down to the node whose route is "Home", then pushes the target, so the
 * graph must contain that route.
 */
package com.solvotia.airindia.ui.ui.navigation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.R

class AINavigationActions(private val navController: NavController) {
    fun navigateTo(destination: AITopLevelDestination) {
        navController.navigate(destination.route) {
            // Pop up to the Home destination to avoid building up
            // a large stack of destinations on the back stack
            // as users select items
            popUpTo(navController.graph.findNode("Home")?.id!!)
            // With both flags false, choosing the same destination again pushes a fresh copy and
            // does not bring back any saved state.
            launchSingleTop = false
            restoreState = false
        }
    }
}

// Define your top-level destinations
val TOP_LEVEL_DESTINATIONS = listOf(
    AITopLevelDestination(
        route = "Home",
        selectedIcon = R.drawable.home_fill,
        unselectedIcon = R.drawable.home,
        iconTextId = R.string.home
    ),
    AITopLevelDestination(
        route = "Book Flight",
        selectedIcon = R.drawable.ticket_fill,
        unselectedIcon = R.drawable.ticket_b,
        iconTextId = R.string.book_flight
    ),
    AITopLevelDestination(
        route = "My Trips",
        selectedIcon = R.drawable.luggage_fill,
        unselectedIcon = R.drawable.luggage,
        iconTextId = R.string.my_trips
    ),
    AITopLevelDestination(
        route = "Flight Status",
        selectedIcon = R.drawable.arrival,
        unselectedIcon = R.drawable.flight_arrival,
        iconTextId = R.string.flight_status
    ),
    AITopLevelDestination(
        route = "Loyalty",
        selectedIcon = R.drawable.loyalty_fill,
        unselectedIcon = R.drawable.loyalty,
        iconTextId = R.string.loyalty
    )
)
