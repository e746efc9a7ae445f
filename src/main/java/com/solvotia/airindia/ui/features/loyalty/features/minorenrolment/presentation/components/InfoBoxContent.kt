/*
 * Shows two info rows: a plain note, and a sentence with two underlined links built as an
 * annotated string. Each link span carries a string annotation whose tag is a label and whose
 * value is a web address. A tap is resolved to the annotation under the tapped character and
 * handed to the navigateToWebView callback, which decides how to open it.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import com.solvotia.airindia.R.drawable
import com.solvotia.airindia.R.string
import spacer.spacerWidth
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGrey49
import com.solvotia.airindia.ui.ui.theme.AiGrey50
import com.solvotia.airindia.ui.ui.theme.AiLightBlue500

@Composable
fun InfoBoxContent(navigateToWebView:(title: String,url: String)->Unit) {
    Row(modifier = Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Icon(painterResource(drawable.info), contentDescription = stringResource(string.icd), modifier = Modifier.size(13.dp).padding(top = 5.dp), tint = AiGrey50)
        spacerWidth(4f)
        Text(
            text = stringResource(string.add_ur_info),
            color = AiGrey49,
            style = AITypography.current.bodySmall_400_w
        )
    }
    Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Icon(painterResource(drawable.info), contentDescription = stringResource(string.icd), modifier = Modifier.size(13.dp).padding(top = 5.dp), tint = AiGrey50)
        spacerWidth(4f)
        // The annotated string is built once per composition and shared by the text and its click
        // handler, so the offsets the handler checks match the spans that are drawn.
        val tncText = createTNCAnottatedString()
        ClickableText(text = tncText, onClick = { offset ->
            tncText.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let { annotation ->
                navigateToWebView(annotation.item, annotation.tag)
            }
        })
    }
}

@Composable
private fun createTNCAnottatedString(): AnnotatedString {
    // The builder reads typography and string resources, so this function must run inside
    // composition.
    return buildAnnotatedString {
        withStyle(AITypography.current.bodySmall_400_w.toSpanStyle()) {
            append(stringResource(string.use_the_link) + " ")
        }
        val tncLink = "https://www.airline.example/in/en/club/faqs.html"
        withStyle(AITypography.current.bodySmall.copy(color = AiLightBlue500, textDecoration = TextDecoration.Underline).toSpanStyle()) {
            // The annotation is pushed before the link text and popped after it, so it covers
            // exactly the appended label, while the surrounding withStyle only sets its look.
            pushStringAnnotation("FAQ", tncLink)
            append(stringResource(string.faq))
            pop()
        }
        withStyle(AITypography.current.bodySmall_400_w.toSpanStyle()) {
            // Spaces on both sides keep these plain words apart from the link labels around them.
            append(" " + stringResource(string.to_read_more) + " ")
        }
        val tncLink2 = "https://www.airline.example/in/en/club/about/terms-conditions.html"
        withStyle(AITypography.current.bodySmall.copy(color = AiLightBlue500, textDecoration = TextDecoration.Underline).toSpanStyle()) {
            pushStringAnnotation("Terms and Conditions", tncLink2)
            append(stringResource(string.readm_tc) + ".")
            pop()
        }
    }
}
