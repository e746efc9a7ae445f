package notes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextBody

/** A small note line under a form, in the body text colour. */
@Composable
fun NoteText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = aiTextBody, style = AITypography.current.bodySmall)
}
