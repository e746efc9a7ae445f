/*
 * Shows one line of two styled strings, the t_and_c text in the heading colour and the p_p text in
 * light blue, separated by appendSpace. Any tap on the line calls navigateToWebView.
 */
package app.ui.bottomsheet

import androidx.compose.material3.MaterialTheme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.ui.theme.AiLightBlue500
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark

@Composable
fun TermsLink(
    navigateToWebView: () -> Unit
) {
    val annotatedString: AnnotatedString = buildAnnotatedString {
        // Brings toUpperCaseFirstLetter and appendSpace from ExtensionFunctions into scope inside
        // the builder. Each resource string is passed through toUpperCaseFirstLetter before it is
        // appended.
        with(ExtensionFunctions) {
            withStyle(style = SpanStyle(color = AiTextHeadingDark)) {
                append(stringResource(R.string.t_and_c).toUpperCaseFirstLetter())
            }
            appendSpace()
            withStyle(style = SpanStyle(color = AiLightBlue500)) {
                append(stringResource(R.string.p_p).toUpperCaseFirstLetter())
            }
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The click covers the whole Text, so tapping either span, not only the light-blue one,
        // calls the same navigateToWebView.
        Text(
            text = annotatedString,
            // Clickable without ripple indication
            modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    navigateToWebView.invoke()
                }
            },
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
