package sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's modal bottom sheet (bottomsheet.BottomSheet) under this package's parameter names:
 * [title] (or [headerTitle]) over [content] (or [headerContent]), its header on [headerTitleColor].
 */
@Composable
fun BottomSheet(
    title: String? = null,
    headerTitle: String? = null,
    headerTitleColor: Color? = null,
    onDismiss: (() -> Unit)? = null,
    onDismissAction: (() -> Unit)? = null,
    headerContent: (@Composable ColumnScope.() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) = bottomsheet.BottomSheet(
    title = title ?: headerTitle,
    headerColor = headerTitleColor,
    onDismiss = onDismiss ?: onDismissAction,
    content = content ?: headerContent,
)
