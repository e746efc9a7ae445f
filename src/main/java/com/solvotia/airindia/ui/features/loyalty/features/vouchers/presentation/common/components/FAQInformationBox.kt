/*
 * Draws an orange bordered note with a warning icon, a bold heading and a paragraph assembled from
 * six string resources. Three of those pieces are underlined links. Each link range carries a
 * string annotation whose tag names the link and whose value is its URL. A tap is resolved to the
 * annotation at the tapped character. Its tag picks a page string resource, and the URL and that
 * string go to `onTextClicked`. The tag names are written twice, once when building the text and
 * once in the tap handler, so they must stay identical.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.appendSpace
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiLightBlue500
import com.solvotia.airindia.ui.ui.theme.aiOrange50
import com.solvotia.airindia.ui.ui.theme.aiOrange500
import com.solvotia.airindia.ui.ui.theme.aiTextBody

/**
 * `onTextClicked` fires only for taps inside one of the three link ranges. Taps on plain text do
 * nothing.
 */
@Composable
fun FAQInformationBox(onTextClicked: (link:String,addressID:String) -> Unit){

    val aiTypography = AITypography.current

    // Shared by all three link spans. As a SpanStyle it overrides only colour and underline on top
    // of the ClickableText base style.
    val linkTextStyle= aiTypography.bodySmall.copy(
        color = aiLightBlue500,
        textDecoration = TextDecoration.Underline
    )

    // Modifier order matters. The first padding is an outer margin, the background and border fill
    // what remains, and the last padding keeps the content off the border. Moving the background
    // before the first padding would paint the margin orange.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(1.0f)
            .background(
                color = aiOrange50, // Background color
                RoundedCornerShape(8.dp) // Rounded corners with radius of 8dp
            )
            .border(
                border = BorderStroke( 1.dp, color = aiOrange500), // Border color and width
                shape = RoundedCornerShape(8.dp) // Same rounded corners for the border
            )
            .padding(16.dp) // Inner padding for content
            ,
        contentAlignment = Alignment.TopStart
    ){
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.warning_icon),
                contentDescription = null,
                tint = aiOrange500
            )
            // The start padding separates the text column from the 24dp icon.
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(R.string.note),
                    color = aiTextBody,
                    fontWeight = FontWeight.Bold,
                    style =aiTypography.bodyMedium
                )


                // Each `pushStringAnnotation` is closed by a `pop()` right after its link text, so
                // an annotation covers only that link's characters. Without the pop, the range
                // would run on over the following sentence.
                val highlightedText = buildAnnotatedString {
                    val faq="FAQ"
                    withStyle(
                        style = aiTypography.bodySmall_400_w.copy(
                            color = aiTextBody
                        ).toSpanStyle()
                    ) {
                        append(stringResource(R.string.faq_text_1))
                    }
                    pushStringAnnotation(tag = faq, annotation = "https://www.airline.example/in/en/loyalty-club/faqs.html#heading-8")
                    withStyle(
                        style = linkTextStyle.toSpanStyle()
                    ) {
                        append(stringResource(R.string.faq_text_2))
                    }
                    pop()

                    // Two line breaks leave a blank line between the FAQ sentence and the terms
                    // sentence.
                    append('\n')
                    append('\n')

                    val cabinUpgrade="Cabin-upgrade-link"
                    withStyle(
                        style = aiTypography.bodySmall_400_w.copy(
                            color = aiTextBody
                        ).toSpanStyle()
                    ) {
                        append(stringResource(R.string.faq_text_3))
                    }
                    appendSpace()
                    pushStringAnnotation(tag = cabinUpgrade, annotation = "https://www.airline.example/in/en/loyalty-club/vouchers-terms-conditions.html#cabinupgrade")
                    withStyle(
                        style = linkTextStyle.toSpanStyle()
                    ) {
                        append(stringResource(R.string.faq_text_4))
                    }
                    pop()
                    appendSpace()

                    withStyle(
                        style = aiTypography.bodySmall_400_w.copy(
                            color = aiTextBody
                        ).toSpanStyle()
                    ) {
                        append(stringResource(R.string.faq_text_5))
                    }
                    appendSpace()
                    val complimentaryTicket="Complimentary-ticket-link"
                    pushStringAnnotation(tag = complimentaryTicket, annotation = "https://www.airline.example/in/en/loyalty-club/vouchers-terms-conditions.html#complimentary")
                    withStyle(
                        style = linkTextStyle.toSpanStyle()
                    ) {
                        append(stringResource(R.string.faq_text_6))
                    }
                    pop()
                }

                // Read during composition because `onClick` is not composable and cannot call
                // `stringResource`. `context.getString` is used there instead.
                val context= LocalContext.current

                // `offset` is the index of the tapped character. For each tag in list order,
                // `getStringAnnotations(tag, offset, offset)` returns the annotations of that tag
                // covering the index, and the first match wins. For example, a tap inside the
                // `faq_text_6` range yields only the "Complimentary-ticket-link" annotation. The
                // literals here must equal the tag vals used while building the text, or taps
                // silently stop matching.
                ClickableText(
                    text = highlightedText,
                    style = aiTypography.bodySmallRegular,
                    onClick = { offset ->

                        val listTag=listOf("FAQ", "Cabin-upgrade-link","Complimentary-ticket-link")

                        val anyAnnotationTapped= listTag
                            .mapNotNull { tag ->
                                highlightedText.getStringAnnotations(tag, offset, offset)
                                    .firstOrNull()
                            }.firstOrNull()

                        if (anyAnnotationTapped != null) {

                            // The FAQ link maps to `faqPage1`, and both voucher terms links share
                            // `faqPage2`.
                            val addressId = when (anyAnnotationTapped.tag) {
                                "FAQ" -> context.getString(R.string.faqPage1)
                                "Cabin-upgrade-link","Complimentary-ticket-link" -> context.getString(R.string.faqPage2)
                                else -> ""
                            }

                            // `item` is the annotation value, that is, the URL pushed with the
                            // matched tag.
                            onTextClicked(anyAnnotationTapped.item,addressId )

                        }
                    }
                )

            }

        }

    }

}
