package pricebutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.typography.AppColors
import app.typography.SdkVersionSelector
import text.render.renderStyledText

/** [priceText] at the start and the app's button [buttonText] (in [textStyle]) at the end. */
@Composable
fun PriceActionButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    textStyle: TextStyle? = null,
    priceText: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        renderStyledText(text = priceText, color = AppColors.titleText, style = SdkVersionSelector.factory.current.body)
        button.PrimaryButton(modifier = Modifier, text = buttonText, textStyle = textStyle, onClick = onClick)
    }
}
