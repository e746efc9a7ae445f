package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The app's modal bottom sheet (bottomsheet.BottomSheet) under this package's parameter names: a
 * header ([header], [headerContent] or [listItems], else [title] with a close button) over [content].
 */
@Composable
fun BottomSheet(
    title: String? = null,
    header: (@Composable () -> Unit)? = null,
    headerContent: (@Composable () -> Unit)? = null,
    listItems: (@Composable () -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    dismissHandler: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) = bottomsheet.BottomSheet(
    title = title,
    onDismiss = onDismiss ?: onDismissRequest ?: dismissHandler,
    header = header ?: headerContent ?: listItems,
    content = content,
)
