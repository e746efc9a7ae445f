package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.typography.AppColors

/** A filled button in the accent colour with [title] as its label. */
@Composable
fun SmallPrimaryButton(
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    title: String,
    horizontalPadding: Dp = 16.dp,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonContainer, contentColor = AppColors.buttonContent),
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 8.dp),
    ) {
        Text(text = title, style = textStyle)
    }
}
