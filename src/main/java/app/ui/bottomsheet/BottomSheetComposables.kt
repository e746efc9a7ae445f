/*
 * Wraps BottomSheetContent in a ColumnScope lambda so it can be passed as a content slot.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val bottomSheetContent: @Composable ColumnScope.() -> Unit = { BottomSheetContent() }
