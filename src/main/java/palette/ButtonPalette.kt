package palette

import androidx.compose.ui.graphics.Color
import app.typography.AppColors
import com.solvotia.airindia.ui.ui.theme.aiGrey40
import com.solvotia.airindia.ui.ui.theme.aiWhite

// Button colours under the names that callers of this package use, taken from the UI kit's tokens
// (app.typography.AppColors): a primary button is a red container with white text, an outlined or
// secondary one is white with red text and outline; disabled text is grey.

val ButtonLabel: Color = AppColors.buttonText
val ButtonText: Color = AppColors.buttonText
val ButtonTextColor: Color = AppColors.buttonText
val ButtonTint: Color = AppColors.buttonText
val ButtonContainer: Color = AppColors.buttonContainer
val ButtonSurface: Color = AppColors.buttonContainer
val ButtonContent: Color = AppColors.buttonContent
val ButtonDisabledContent: Color = AppColors.buttonDisabledContent
val ButtonDisabledText: Color = AppColors.buttonDisabledContent
val ButtonLabelDisabled: Color = AppColors.buttonDisabledContent
val DisabledContent: Color = AppColors.disabledContent
val DisabledContentColor: Color = AppColors.disabledContent
@get:JvmName("getDisabledContentColorLower")
val disabledContentColor: Color = AppColors.disabledContent
@get:JvmName("getButtonContainerLower")
val buttonContainer: Color = AppColors.buttonContainer
@get:JvmName("getButtonContentLower")
val buttonContent: Color = AppColors.buttonContent
@get:JvmName("getButtonDisabledContentLower")
val buttonDisabledContent: Color = AppColors.buttonDisabledContent
val buttonContainerColor: Color = AppColors.buttonContainer
val buttonContentColor: Color = AppColors.buttonContent
val buttonDisabledContentColor: Color = AppColors.buttonDisabledContent
val buttonStyleColor: Color = AppColors.buttonText
val buttonRipple: Color = AppColors.ripple
val primaryContainerColor: Color = AppColors.buttonContainer
val primaryContentColor: Color = AppColors.buttonContent
val accentColor: Color = AppColors.buttonText

val OutlinedButtonAccent: Color = AppColors.outlinedButtonTextColor
val OutlinedButtonContainer: Color = AppColors.outlinedButtonBackground
val OutlinedButtonContent: Color = AppColors.outlinedButtonTextColor
val OutlinedButtonDisabledContent: Color = AppColors.buttonDisabledContent
val OutlineButtonAccent: Color = AppColors.outlinedButtonTextColor
val OutlineButtonContainer: Color = AppColors.outlinedButtonBackground
val OutlineButtonContent: Color = AppColors.outlinedButtonTextColor
val OutlineButtonDisabledContent: Color = AppColors.buttonDisabledContent
val SecondaryAccent: Color = AppColors.outlinedButtonTextColor
val SecondaryContainer: Color = AppColors.outlinedButtonBackground
val SecondaryContent: Color = AppColors.outlinedButtonTextColor

val SearchFieldBackgroundColor: Color = AppColors.fieldBackground
val Grey40: Color = aiGrey40
val White: Color = aiWhite
