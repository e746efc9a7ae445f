package app.ui.colors

import androidx.compose.ui.graphics.Color
import app.typography.AppColors

// Button colours under this package's names, from the UI kit's tokens (app.typography.AppColors):
// a secondary button is white with red text; the primary one is red with white text.

val SecondaryButtonBackground: Color = AppColors.outlinedButtonBackground
val SecondaryButtonContent: Color = AppColors.outlinedButtonTextColor
val SecondaryButtonDisabledContent: Color = AppColors.buttonDisabledContent
val SecondaryButtonTextColor: Color = AppColors.outlinedButtonTextColor
val buttonBackgroundColor: Color = AppColors.buttonContainer
val buttonBorderColor: Color = AppColors.buttonOutline
val buttonDisabledTextColor: Color = AppColors.buttonDisabledContent
val buttonTextColor: Color = AppColors.buttonText
