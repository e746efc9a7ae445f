package com.solvotia.airindia.ui.core.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

// Scopes the ViewModel to the parent navigation graph's back stack entry when there is one
@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.getSharedViewModel(navController: NavController): T {
    // A destination without a parent route gets a ViewModel scoped to its own entry.
    val parentRoute = this.destination.parent?.route ?: return hiltViewModel<T>()
    // Remembered per entry so the parent lookup is not repeated on recomposition.
    val parentGraph = remember(this) { navController.getBackStackEntry(parentRoute) }
    return hiltViewModel<T>(parentGraph)
}
