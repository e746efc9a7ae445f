/*
 * Renders the family pool feature from the view model's state, which is collected with lifecycle
 * awareness so each new state recomposes the screen. The loading section and the no-network dialog
 * are drawn alongside the main content rather than replacing it. Confirming the dialog calls back
 * into the view model to clear the flag.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solvotia.airindia.R
import app.ui2.AlertDialog
import components.renderSection
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel.FamilyPoolViewModel

@Composable
fun FamilyPoolScreen(
    viewModel: FamilyPoolViewModel,
    navigateToWebView: (String, String) -> Unit,
    navigateBack: () -> Unit
) {
    val familyPoolState = viewModel.uiState.collectAsStateWithLifecycle()

    if (familyPoolState.value.isLoading) {
        renderSection(isLoading = true, onRetry = {})
    }

    if (familyPoolState.value.showNoNetwork) {
        AlertDialog(
            title = stringResource(R.string.no_network_title),
            message = stringResource(R.string.no_network_alert),
            confirmButtonText = stringResource(R.string.button_ok),
            onConfirmClick = { viewModel.clearNoNetworkAlert() })
    }
    when {
        // An empty member list, which is also the default before any data arrives, shows the
        // empty-pool screen even while loading is in progress.
        familyPoolState.value.memberList.isEmpty() -> {
            EmptyFamilyPoolScreen(
                onBackPressed = navigateBack::invoke,
                navigateToWebView = navigateToWebView
            )
        }
        else -> {
            FamilyPoolList(
                uiState = familyPoolState.value,
                navigateToWebView = navigateToWebView,
                navigateBack = navigateBack
            )
        }
    }
}
