package components.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.solvotia.airindia.ui.ui.theme.aiBlack

/** The UI kit's top bar (toolbar.TopBar) under this package's parameter names. */
@Composable
fun AIToolbar(
    iconRes: Int,
    iconTint: Color = aiBlack,
    onIconClick: () -> Unit,
    title: String,
    backgroundColor: Color = Color.Transparent,
    titleColor: Color = aiBlack,
) = toolbar.TopBar(
    icon = iconRes,
    iconTint = iconTint,
    onIconClick = onIconClick,
    title = title,
    backgroundColor = backgroundColor,
    titleColor = titleColor,
)
