package loaders

import androidx.compose.runtime.Composable

/** The loading overlay (app.ui2.renderSection); the flag is its first argument. */
@Composable
fun Loader(isLoading: Boolean = false) = app.ui2.renderSection(hasAnimationsDisabled = isLoading)
