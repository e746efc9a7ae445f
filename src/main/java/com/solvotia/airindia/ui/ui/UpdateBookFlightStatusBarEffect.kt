/*
 * Builds a LaunchedEffect block that makes the status bar transparent and shows the bottom
 * navigation, unless the booking data came from the notification screen.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.bookflight.presentation.models.FromScreen
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import kotlinx.coroutines.CoroutineScope

/**
 * The state is read when the block runs, not when it is built. A null value counts as not from
 * notification, so the navigation bar is shown.
 */
fun UpdateBookFlightStatusBarEffect(
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState,
    bookFlightExternalData: MutableState<BookFlightExternalData?>
): suspend CoroutineScope.() -> Unit = {
    setBaseUIState(
        baseUIState.copy(
            bottomNavigationVisibility = bookFlightExternalData.value?.fromScreen != FromScreen.NOTIFICATION,
            statusBarColor = aiTransparent
        )
    )

}
