package dialog

import androidx.compose.runtime.Composable
import app.ui2.EmptyActionHolder

// The loading overlay (app.ui2.renderSection) under the names and parameter names that callers of
// this package use; the flag is renderSection's first argument and the callback its action.

@Composable
fun renderSection(
    isLoadingSkeleton: Boolean = false,
    shouldDismissOnBackPress: Boolean = isLoadingSkeleton,
    onDismissRequest: () -> Unit = EmptyActionHolder,
) = app.ui2.renderSection(hasAnimationsDisabled = shouldDismissOnBackPress, action = onDismissRequest)

@Composable
fun ShowLoadingIndicator(isTransparent: Boolean = false, onDismiss: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = isTransparent, action = onDismiss)

@Composable
fun LoaderDialog(isDismissible: Boolean = false, onDismiss: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = isDismissible, action = onDismiss)

@Composable
fun FlightScheduleShimmerRouteTabs(isLoading: Boolean = false, action: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = isLoading, action = action)
