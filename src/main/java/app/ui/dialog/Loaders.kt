package app.ui.dialog

import androidx.compose.runtime.Composable
import app.ui2.EmptyActionHolder

/** The loading overlay (app.ui2.renderSection) under this package's name. */
@Composable
fun LoyaltyLoader(isLoading: Boolean = false, onDismissRequest: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = isLoading, action = onDismissRequest)
