package tokens

import androidx.compose.ui.graphics.Color
import app.typography.AppColors

/** Colours of an outlined button, from the UI kit's tokens: red text on white; grey when disabled. */
object ColorTokens {
    val labelColor: Color = AppColors.outlinedButtonTextColor
    val containerColor: Color = AppColors.outlinedButtonBackground
    val contentColor: Color = AppColors.outlinedButtonTextColor
    val disabledContentColor: Color = AppColors.buttonDisabledContent
}
