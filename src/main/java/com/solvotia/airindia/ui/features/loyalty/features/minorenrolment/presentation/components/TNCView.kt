/*
 * Renders the consent row for minor enrolment: a checkbox tied to uiState.consent beside a
 * sentence with two underlined links. The checkbox holds no state of its own; each toggle is sent
 * as an UpdateConsent event, and the tick changes only once the new state comes back. Each link
 * phrase carries a string annotation whose item is a URL and whose tag is a label. A tap on the
 * text looks up the annotation at the tapped character and passes its item and tag to
 * navigateToWebView.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events.CreateMinorAccountEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.CreateMinorAccountFormState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiLightBlue500
import com.solvotia.airindia.ui.ui.theme.aiRed500

@Composable
fun TNCView(
    uiState: CreateMinorAccountFormState,
    sendEvent: (CreateMinorAccountEvent) -> Unit,
    navigateToWebView: (String, String) -> Unit,
) {

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Checked comes straight from uiState, so the box is controlled by the caller and stays
        // unchanged if the event is ignored.
        Checkbox(
            checked = uiState.consent,
            onCheckedChange = { sendEvent(CreateMinorAccountEvent.UpdateConsent(it)) },
            colors = CheckboxDefaults.colors(
                checkedColor = aiRed500,
                uncheckedColor = aiDarkBlack,
            )
        )


        Spacer(modifier = Modifier.width(8.dp))

        // The same AnnotatedString is both displayed and searched on tap, so the tapped offsets
        // line up with the annotation ranges.
        val tncText = createTNCText()

        // A tap on plain text such as the intro or " and " finds no annotation and does nothing.
        ClickableText(
            text = tncText,
            onClick = { offset ->
                // Opens the link annotated at the tapped position, if any
                tncText.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                    navigateToWebView(annotation.item, annotation.tag)
                }
            }
        )
    }
}

@Composable
private fun createTNCText(): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style = AITypography.current.subTitleNV.toSpanStyle().copy(
                letterSpacing = 0.5.sp,
            )
        ) {
            append(stringResource(R.string.text_we_care_enrollment) + " ")
        }
        // The annotation covers everything appended until the matching pop(), so only the styled
        // link text becomes clickable.
        pushStringAnnotation(
            tag = "Terms and Conditions",
            annotation = "https://www.airline.example/in/en/maharaja-club/about/terms-conditions.html",
        )
        withStyle(
            style = AITypography.current.subTitleNV.toSpanStyle().copy(
                color = aiLightBlue500,
                letterSpacing = 0.5.sp,
                textDecoration = TextDecoration.Underline,
            )
        ) {
            append(stringResource(R.string.text_terms_condition))
        }
        // Closing the annotation here keeps the " and " separator from being clickable and stops
        // the next annotation from nesting inside this one.
        pop()
        withStyle(
            style = AITypography.current.subTitleNV.toSpanStyle().copy(
                letterSpacing = 0.5.sp,
            )
        ) {
            // Spaces on both sides keep the connector apart from the two link phrases around it.
            append(" " + stringResource(R.string.text_and) + " ")
        }
        pushStringAnnotation(
            tag = "Privacy Policy",
            annotation = "https://www.airline.example/in/en/privacy-policy.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
        )
        withStyle(
            style = AITypography.current.subTitleNV.toSpanStyle().copy(
                color = aiLightBlue500,
                letterSpacing = 0.5.sp,
                textDecoration = TextDecoration.Underline,
            )
        ) {
            append(stringResource(R.string.text_privacy_policy))
        }
        // Ends the privacy annotation, so it covers only the final link phrase.
        pop()
    }
}
