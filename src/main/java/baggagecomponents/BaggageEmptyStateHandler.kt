package baggagecomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import app.ui.button2.OutlinedButton

/**
 * The baggage allowance's empty or error state: an image, a title and a description, and a
 * button (with its url's page) when buttonText is given.
 */
@Composable
fun BaggageEmptyStateHandler(
    title: String,
    description: String,
    image: Int,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    url: String? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Image(painter = painterResource(image), contentDescription = null, modifier = Modifier.size(120.dp))
        Text(text = title, color = aiTextHeadingDark, textAlign = TextAlign.Center, style = AITypography.current.subTitleM)
        Text(text = description, color = aiGrey49, textAlign = TextAlign.Center, style = AITypography.current.bodyMedium)
        if (buttonText != null) {
            OutlinedButton(text = buttonText, onClick = onButtonClick)
        }
    }
}
