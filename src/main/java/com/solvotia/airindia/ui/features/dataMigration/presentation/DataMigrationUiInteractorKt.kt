/*
 * Shows data migration progress from a view model's state and leaves the screen once migration
 * finishes. DataMigrationUiInteractor gets the Hilt view model, collects its uiState and passes it
 * to DataMigrationScreen. DataMigrationScreen then shows a loading view, a failure view with
 * retry, or runs a one-time completion effect. Completion reports back to the view model before
 * navigating Home.
 */
package com.solvotia.airindia.ui.features.dataMigration.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.dataMigration.presentation.viewmodel.DataMigrationViewModel
import com.solvotia.airindia.ui.ui.BaseUIState

@Composable
fun DataMigrationScreen(
    uiState: DataMigrationState,
    onCompleted: () -> Unit,
    onRetry: () -> Unit = {}
) {
    // Flags are checked in this order, so a state that is both loading and failed shows loading;
    // if no flag is set, nothing is drawn.
    when {
        uiState.isLoading -> {
            // Passes a null retry handler, so no retry callback exists while loading.
            DataMigrationComponent(
                title = stringResource(R.string.lbl_data_migration),
                description = stringResource(R.string.lbl_migration_in_progress),
                retryLeft = uiState.retryLeft,
                onRetryClick = null
            )
        }

        uiState.isCompleted -> {
            // This runs in an effect, so it fires once while the state stays completed rather than
            // on every recomposition.
            LaunchedEffect(Unit) {
                onCompleted()
            }
        }

        uiState.isFailed -> {
            // Show error with retry button when failed
            DataMigrationComponent(
                title = stringResource(R.string.lbl_migration_failed_title),
                description = stringResource(R.string.lbl_migration_failed_message),
                retryLeft = uiState.retryLeft,
                onRetryClick = { onRetry() }
            )
        }
    }
}

@Composable
fun DataMigrationUiInteractor(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    navController: NavController? = null,
) {
    val dataMigrationViewModel: DataMigrationViewModel = hiltViewModel<DataMigrationViewModel>()
    // Collection pauses while the lifecycle is below STARTED, and the latest state is picked up on
    // resume.
    val uiState by dataMigrationViewModel.uiState.collectAsStateWithLifecycle()
    // With a null navController, completion only notifies the view model and no navigation
    // happens.
    DataMigrationScreen(
        uiState = uiState,
        onCompleted = {
            dataMigrationViewModel.setMigrationCompleted()
            navController?.navigate("Home") {
                // Removes Data Migration from the back stack, so Back cannot return to it.
                popUpTo("Data Migration") { inclusive = true }
            }
        },
        onRetry = {
            // Trigger retry when retry button is clicked
            dataMigrationViewModel.retry()
        }
    )
}
