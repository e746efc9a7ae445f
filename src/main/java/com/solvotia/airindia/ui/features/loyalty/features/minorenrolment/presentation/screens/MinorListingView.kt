/*
 * Renders the screen that lists the member's minors and offers actions to link or add another. A
 * MinorListingState supplies the optional minor list, and each entry becomes a white card holding
 * an accordion. A help box follows the cards, and its "Contact Us" link is passed back through
 * navigateToWebView with the link's tag as the title. The link and add actions are only forwarded
 * to the caller's callbacks, and their row is shown only while fewer than four minors are listed.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens

import app.ui.flight.AccordionItem
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.button2.OutlinedButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyUtils
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components.ExpandedMinorBody
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components.InformationBox
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.MinorListingState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiButtonRed
import com.solvotia.airindia.ui.ui.theme.AiGrey50
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiLightBlue500
import com.solvotia.airindia.ui.ui.theme.AiRedTier
import com.solvotia.airindia.ui.ui.theme.AiWhite
import app.image.scale.Image
import androidx.compose.material3.Text
import text.TextSizing

/**
 * Stateless: everything shown comes from uiState and every action goes to a callback, so
 * navigation stays with the caller. scaffoldPadding is applied to the outer column so content
 * clears the host scaffold's bars.
 */
@Composable
fun MinorListingView(
    scaffoldPadding: PaddingValues,
    uiState: MinorListingState,
    openAddMinorScreen: () -> Unit,
    openLinkMinor: () -> Unit,
    navigateToWebView: (url: String, title: String) -> Unit,

    ) {
    // Outer column stacks the scrolling content above the optional action row, and its grey
    // background shows between the white cards.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(scaffoldPadding)
            .background(AiGreyG50),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) gives this scrolling column the height left after the action row is measured,
        // so the row stays fixed at the bottom while only the cards and help box scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null list renders no cards, and an empty list loops zero times; in both cases the
            // help box below is still shown.
            uiState.minorList?.let{ minors->
                for(i in minors.indices){
                    Card(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(containerColor = AiWhite),
                        elevation = CardDefaults.cardElevation(1.dp)
                        ) {
                        Column(
                            modifier = Modifier.background(AiWhite),
                        ) {
                            // The title is the minor's title lowercased and passed through
                            // LoyaltyUtils.capitalized, then a dot, the first name and the last
                            // name. expanded is true only for index 0, so with three minors the
                            // first card starts open and the other two start collapsed. The header
                            // passes the membership id through groupString(3) into the
                            // member-number string, using an empty string when the id is missing.
                            AccordionItem(
                                AiWhite,
                                accordionTitle =
                                    uiState.minorList?.get(i)?.title?.lowercase()
                                        ?.let { with(LoyaltyUtils) { it.capitalized() } } + ". " +
                                            uiState.minorList?.get(i)?.firstName + " " + uiState.minorList?.get(i)?.lastName,
                                expanded = i==0,
                                accordionHeader = {
                                    Text(
                                        text = stringResource(
                                            R.string.emerald_member_number,
                                            with(LoyaltyUtils) {
                                                (uiState.minorList?.get(i)?.membershipId ?: "").groupString(3)
                                            }
                                        ),
                                        style = AITypography.current.bodyS,
                                        modifier = Modifier.padding(bottom = 8.dp)
                                    )
                                },
                                accordionBody = {
                                    ExpandedMinorBody(minorData = uiState.minorList?.get(i))
                                })

                            }
                        }

                }

            }

            // Rendered after the cards no matter how many minors exist, including when the list is
            // null.
            InformationBox(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_info_icon),
                        contentDescription = stringResource(id = R.string.content_desc_info),
                        modifier = Modifier
                            .size(13.dp)
                            .padding(top = 5.dp),
                        color = AiGrey50
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Rebuilt on every composition; the remember below is keyed on it, so the
                    // click lambda is reused only while the text and callback compare equal.
                    val contactUsText = createContactUsAnnotatedString()
                    // Maps the tapped character offset to an annotation at that offset. A tap
                    // inside the leading help prompt finds no annotation, firstOrNull gives null
                    // and nothing happens. A tap on the underlined link yields the "Contact Us"
                    // annotation, whose item is the support page URL.
                    val onContactUsClick: (Int) -> Unit = remember(
                        contactUsText,
                        navigateToWebView
                    ) {
                        { offset ->
                            contactUsText.getStringAnnotations(offset, offset).firstOrNull()?.let {
                                // The tag must match the one pushed in
                                // createContactUsAnnotatedString exactly; renaming one without the
                                // other silently disables the link. The tag also serves as the web
                                // view title.
                                if (it.tag == "Contact Us") {
                                    navigateToWebView(it.item, it.tag)
                                }
                            }
                        }
                    }
                    ClickableText(
                        text = contactUsText,
                        onClick = onContactUsClick,
                    )
                }

            }

        }


        // The action row appears when the list is null or holds 0 to 3 minors. With 4 or more
        // minors it is left out, so no further minors can be linked or added from this screen.
        if(uiState.minorList==null || uiState.minorList?.size!! <4) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AiWhite)
                    .padding(horizontal = 12.dp, vertical = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Weights 0.7 and 0.5 split the width left after the 16dp gap in a 7:5 ratio,
                // giving this bordered column about 58 percent and the add button about 42
                // percent. indication = null removes the ripple, so a tap on the link option shows
                // no visual feedback.
                Column(
                    modifier = Modifier
                        .border(width = 1.dp, color = AiButtonRed, shape = RoundedCornerShape(2.dp))
                        .padding(horizontal = 11.dp, vertical = 18.dp)
                        .weight(0.7f, true)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = openLinkMinor
                        ),
                    verticalArrangement = Arrangement.Top,

                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.link_existing_minor),
                        color = AiRedTier,
                        style = AITypography.current.buttonLarge
                    )
                }
                // The add button calls openAddMinorScreen directly. verticalPadding is passed as a
                // plain Float rather than a dp value.
                OutlinedButton(
                    modifier = Modifier.weight(0.5f, true),
                    text = stringResource(R.string.add_minor_button),
                    verticalPadding = 10f,
                    onClick = openAddMinorScreen
                )

            }
        }
    }

}
/**
 * Must be composable because it reads stringResource and AITypography.current while building the
 * text. It produces plain help text followed by an underlined blue link span, which carries a
 * string annotation that the click handler in MinorListingView reads back.
 */
@Composable
private fun createContactUsAnnotatedString(): AnnotatedString {
    return buildAnnotatedString {
        withStyle(AITypography.current.bodySmall_400_w.toSpanStyle()) {
            // The trailing space separates the prompt from the link. It sits outside the
            // annotation, so tapping it does nothing.
            append(stringResource(R.string.NeedHelp) + " ")
        }
        withStyle(
            style = AITypography.current.bodySmall.toSpanStyle()
                .copy(color = AiLightBlue500, textDecoration = TextDecoration.Underline)
        ) {
            // The annotation is pushed before the link text is appended, so it covers exactly the
            // characters of the contact_us string.
            pushStringAnnotation(
                tag = "Contact Us",
                annotation = "https://www.airline.example/in/en/contact-us/customer-support-portal.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
            )
            append(stringResource(R.string.contact_us))
            // pop closes the annotation; without it, anything appended later would also resolve to
            // the contact link when tapped.
            pop()
        }
    }
}
