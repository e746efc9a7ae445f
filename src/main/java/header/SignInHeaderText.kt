package header

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AiLightBlue500
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark

/** The verification screens' support line: a question, then the contact link in the link colour. */
@Composable
fun signInHeaderText(): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(color = AiTextHeadingDark)) { append(stringResource(R.string.need_help)) }
    append(" ")
    withStyle(SpanStyle(color = AiLightBlue500)) { append(stringResource(R.string.text_contact_us)) }
}
