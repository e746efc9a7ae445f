package common

import androidx.compose.runtime.Composable

/** The UI kit's vertical spacer (spacer.spacerHeight), [height] dp high. */
@Composable
fun spacerHeight(height: Int) = spacer.spacerHeight(height)
