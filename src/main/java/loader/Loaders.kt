package loader

import androidx.compose.runtime.Composable
import app.ui2.EmptyActionHolder

// The loading overlay (app.ui2.renderSection) under the names and parameter names that callers of
// this package use; the flag is renderSection's first argument and the callback its action.

@Composable
fun renderSection(loading: Boolean = false, action: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = loading, action = action)

@Composable
fun ProgressLoader(isLoading: Boolean = false, onDismiss: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = isLoading, action = onDismiss)

@Composable
fun AILoader(isLoading: Boolean = false, onDismissRequest: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = isLoading, action = onDismissRequest)

@Composable
fun FullScreenLoader(isLoading: Boolean = false) = app.ui2.renderSection(hasAnimationsDisabled = isLoading)

@Composable
fun LoaderDialog(showDialog: Boolean = false, onDismissRequest: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = showDialog, action = onDismissRequest)
