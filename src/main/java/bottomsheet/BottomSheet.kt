package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.ui.lottie.DismissDialog
import com.solvotia.airindia.ui.ui.theme.AITypography

/**
 * The app's modal bottom sheet (the UI kit's DismissDialog): a header, then the body. The header is
 * [header] when given, else [title] with a close button, on [headerColor] (or [color]). The body is
 * [content] (or [composeContent], [pushedContent]). A swipe down, a tap outside or the close button
 * calls the first of [onDismiss], [onDismissRequest], [onDismissClick], [onButtonClick] that is set;
 * the caller closes the sheet by leaving it out of composition.
 */
@Composable
fun BottomSheet(
    title: String? = null,
    headerColor: Color? = null,
    color: Color? = null,
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    onDismissClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
    composeContent: (@Composable ColumnScope.() -> Unit)? = null,
    pushedContent: (@Composable ColumnScope.() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    val dismiss: () -> Unit = { (onDismiss ?: onDismissRequest ?: onDismissClick ?: onButtonClick)?.invoke() }
    val body = content ?: composeContent ?: pushedContent
    DismissDialog(
        color = headerColor ?: color ?: AppColors.sheetBackground,
        bodyContent = {
            if (header != null) {
                header()
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = title.orEmpty(),
                        style = AITypography.current.subTitleM,
                        color = AppColors.titleText,
                        modifier = Modifier.weight(1f),
                    )
                    IconButton(onClick = dismiss) {
                        Icon(Icons.Filled.Close, contentDescription = "Close", tint = AppColors.iconTint)
                    }
                }
            }
        },
        content = { body?.invoke(this) },
        onDismiss = dismiss,
    )
}
