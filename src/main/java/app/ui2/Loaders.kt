package app.ui2

import androidx.compose.runtime.Composable

// The loading overlay (renderSection) under the names and parameter names that callers of this
// package use; the flag is renderSection's first argument and the callback its action.

@Composable
fun AILoader(isLoading: Boolean = false, onDismiss: () -> Unit = EmptyActionHolder) =
    renderSection(hasAnimationsDisabled = isLoading, action = onDismiss)

@Composable
fun LoadingProgressDialog(isLoading: Boolean = false, onDismissRequest: () -> Unit = EmptyActionHolder) =
    renderSection(hasAnimationsDisabled = isLoading, action = onDismissRequest)

@Composable
fun Section(drawSection: Boolean = false, action: () -> Unit = EmptyActionHolder) =
    renderSection(hasAnimationsDisabled = drawSection, action = action)
