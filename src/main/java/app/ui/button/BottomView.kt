package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.typography.AppColors

/** The UI kit's header row ([LabeledButton]): [icon] runs [onClickNavigate], then [title] in [textColor]. */
@Composable
fun BottomView(icon: Int, onClickNavigate: () -> Unit, title: String, textColor: Color = AppColors.text) =
    LabeledButton(leadingIconRes = icon, onLeadingClick = onClickNavigate, text = title, textColor = textColor)
