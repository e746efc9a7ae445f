package components

import androidx.compose.runtime.Composable
import app.ui2.EmptyActionHolder
import app.ui2.renderSection as loadingOverlay

// The loading overlay (app.ui2.renderSection) under the names and parameter names that callers of
// this package use; the flag is renderSection's first argument and the callback its action.

@Composable
fun LoadingDialog(isLoading: Boolean = false, onDismiss: () -> Unit = EmptyActionHolder) =
    loadingOverlay(hasAnimationsDisabled = isLoading, action = onDismiss)

@Composable
fun FullScreenLoader(isLoading: Boolean = false, onDismiss: () -> Unit = EmptyActionHolder) =
    loadingOverlay(hasAnimationsDisabled = isLoading, action = onDismiss)

@Composable
fun LoadingSection(isLoading: Boolean = false, onDismiss: () -> Unit = EmptyActionHolder) =
    loadingOverlay(hasAnimationsDisabled = isLoading, action = onDismiss)

@Composable
fun BoxLoader(isLoaderVisible: Boolean = false, onDismissRequest: () -> Unit = EmptyActionHolder) =
    loadingOverlay(hasAnimationsDisabled = isLoaderVisible, action = onDismissRequest)

@Composable
fun SectionLoaderComponent(show: Boolean = false, onDismiss: () -> Unit = EmptyActionHolder) =
    loadingOverlay(hasAnimationsDisabled = show, action = onDismiss)

@Composable
fun renderSection(isLoading: Boolean = false, onRetry: () -> Unit = EmptyActionHolder) =
    loadingOverlay(hasAnimationsDisabled = isLoading, action = onRetry)

@Composable
fun SectionPlaceholder(isLoading: Boolean = false, action: () -> Unit = EmptyActionHolder) =
    loadingOverlay(hasAnimationsDisabled = isLoading, action = action)

@Composable
fun SectionContainer(isLoading: Boolean = false, onDismiss: () -> Unit = EmptyActionHolder) =
    loadingOverlay(hasAnimationsDisabled = isLoading, action = onDismiss)
