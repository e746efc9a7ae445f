package app.ui.lottie

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The app's modal bottom sheet (bottomsheet.BottomSheet) under this package's parameter names:
 * [header] (else [title] with a close button) over [content]. [dismissable] false leaves swipe,
 * outside taps and the close button without effect.
 */
@Composable
fun BottomSheet(
    title: String? = null,
    header: (@Composable () -> Unit)? = null,
    dismissable: Boolean = true,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = bottomsheet.BottomSheet(
    title = title,
    header = header,
    onDismiss = { if (dismissable) onDismiss() },
    content = content,
)
