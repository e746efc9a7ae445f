package colors

import androidx.compose.ui.graphics.Color
import app.typography.AppColors

// Colours under this package's names, from the UI kit's tokens (app.typography.AppColors).

val PriceItemBackground: Color = AppColors.itemBackground
val ai_secondary_white: Color = AppColors.outlinedButtonBackground
val secondary_button_content: Color = AppColors.outlinedButtonTextColor
val secondary_button_disabled_content: Color = AppColors.buttonDisabledContent
val secondary_button_tint: Color = AppColors.outlinedButtonTextColor
