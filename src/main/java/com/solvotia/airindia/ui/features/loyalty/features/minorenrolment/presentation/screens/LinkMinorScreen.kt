/*
 * Renders a form for linking a minor's account by membership id and email, and keeps no state of
 * its own. Every value shown comes from LinkMinorUIState, and every edit, focus change and submit
 * becomes a LinkMinorAccountEvent passed to sendEvent. Typed text only appears once the caller
 * applies the event and passes a new uiState back. Submit sends ValidateMinor with the
 * connectivity flag and navigateToOtp, so the event handler decides whether to move on. Taps on
 * the agreement links pass the link target and its tag to navigateToWebView.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens

import analytics.trackLinkClick
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.layout.LabeledIcon
import button.AILoyaltyOutlinedButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components.InformationBox
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events.LinkMinorAccountEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.LinkMinorUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.AiDarkRed
import com.solvotia.airindia.ui.ui.theme.AiGreyG300
import com.solvotia.airindia.ui.ui.theme.AiLightRed
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiWhite
import header.AILoyaltyLabeledButton
import loader.FullScreenLoader
import spacer.SpacerWidth
import text.AIText
import app.otp2.AILoyaltyOutlinedTextField
import java.util.Locale

// Screen for linking an existing minor account by membership id and email.
@Composable
fun LinkMinorScreen(
    uiState: LinkMinorUIState,
    sendEvent: (LinkMinorAccountEvent) -> Unit,
    baseUIState: BaseUIState,
    navigateToOtp: () -> Unit,
    onBackClick: () -> Unit,
    navigateToWebView: (String, String) -> Unit
) {
    val context = LocalContext.current

    // The screen name given here is the same string used as the first argument to trackLinkClick
    // in the footer, so both calls report one page name.
    OnPageLoadEvent("Link Existing Minor")

    // The top bar holds the back button and the error banner, and the bottom bar holds the submit
    // button. The body receives scaffoldPadding so its content sits between the two bars rather
    // than under them.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            //region [ Back button and error banner ]
            Column(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
                AILoyaltyLabeledButton(
                    icon = R.drawable.ai_back_button_icon,
                    description = stringResource(id = R.string.ai_loyalty_back_button_description).uppercase(Locale.ROOT),
                    onClick = onBackClick
                )
                // The banner appears only for a non-null, non-blank message. A null message fails
                // the == true check, and a message of only spaces counts as no error. The fallback
                // to an empty string below only satisfies the non-null parameter, since this
                // branch already rules out null.
                if (uiState.errorMessage?.isNotBlank() == true) {
                    LabeledIcon(
                        icon = R.drawable.ai_alert_information,
                        text = uiState.errorMessage ?: "",
                        backgroundColor = AiLightRed,
                        textColor = AiDarkRed
                    )
                }
            }
            //endregion
        },
        bottomBar = {
            //region [ Footer with submit button ]
            Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
                // Each tap first records the click and then sends ValidateMinor, so the tracking
                // call fires even when validation fails afterwards. isConnected is read at the
                // moment of the tap, and navigateToOtp is handed over as a callback instead of
                // being called here.
                AILoyaltyOutlinedButton(
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    onClick = {
                        trackLinkClick("Link Existing Minor", "Link Existing Minor - Submit", null, null)

                        sendEvent(LinkMinorAccountEvent.ValidateMinor(baseUIState.isConnected, navigateToOtp))
                    },
                    text = stringResource(id = R.string.ai_loyalty_submit)
                )
            }
            //endregion
        }
    ) { scaffoldPadding ->
        //region [ Main content ]
        Box(
            modifier = Modifier
                .padding(scaffoldPadding)
                .background(AiBackgroundDefault)
                .fillMaxSize()
        ) {
            // The form card and the information box stack vertically in this column, each with its
            // own horizontal padding.
            Column(modifier = Modifier.fillMaxWidth()) {
                Card(
                    modifier = Modifier.padding(24.dp).wrapContentHeight(),
                    shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM),
                    colors = CardDefaults.cardColors(containerColor = AiWhite)
                ) {
                    Column(
                        modifier = Modifier.wrapContentHeight().padding(horizontal = 24.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The image and the description share a nested column that uses the same
                        // spacing and centring as the card's column.
                        Box(modifier = Modifier.wrapContentHeight()) {
                            Column(
                                modifier = Modifier.wrapContentHeight(),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ai_link_minor_image),
                                    contentDescription = stringResource(id = R.string.ai_loyalty_link_minor_image_description),
                                    modifier = Modifier.background(AiWhite).padding(8.dp).size(40.dp)
                                )
                                AIText(
                                    text = stringResource(id = R.string.ai_loyalty_link_minor_description),
                                    color = AiTextBody,
                                    textAlign = TextAlign.Center,
                                    style = AITypography.current.bodyMedium
                                )
                            }
                        }
                        // The membership id field shows uiState.memberShipId rather than its own
                        // text. Its value changes only when the state holder accepts an
                        // UpdateMembershipId event.
                        AILoyaltyOutlinedTextField(
                            value = uiState.memberShipId,
                            onValueChange = {
                                // Membership ids are limited to 9 characters
                                if (it.length <= 9) {
                                    // Input longer than 9 characters is dropped whole, not cut
                                    // short. Pasting a 12-digit string leaves the previous value
                                    // in place rather than its first 9 digits. The number keyboard
                                    // only changes the keyboard that is offered, so pasted
                                    // non-digits of 9 characters or fewer still get through.
                                    sendEvent(LinkMinorAccountEvent.UpdateMembershipId(it))
                                }
                            },
                            label = stringResource(id = R.string.ai_loyalty_membership_id),
                            errorText = uiState.memberShipIdErrorMessage,
                            isError = uiState.memberShipIdError,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            onFocusChanged = {
                                sendEvent(LinkMinorAccountEvent.ValidateMemberShipId(it.isFocused))
                            },
                            singleLine = true
                        )
                        // Unlike the membership id, the email has no length limit and no keyboard
                        // type, so every edit goes straight to UpdateEmail. Its focus callback
                        // sends the current focus flag whenever focus changes, so the handler is
                        // told about both gaining and losing focus.
                        AILoyaltyOutlinedTextField(
                            value = uiState.email,
                            onValueChange = {
                                sendEvent(LinkMinorAccountEvent.UpdateEmail(it))
                            },
                            label = stringResource(id = R.string.ai_loyalty_email),
                            errorText = uiState.emailErrorMessage,
                            isError = uiState.emailError,
                            onFocusChanged = {
                                sendEvent(LinkMinorAccountEvent.ValidateEmail(it.isFocused))
                            },
                            singleLine = true
                        )
                    }
                }
                // The agreement sentence is rebuilt on every recomposition from string resources,
                // so it follows the current locale.
                InformationBox(Modifier.padding(horizontal = 24.dp)) {
                    // Agreement text whose links open in the web view
                    val annotatedString = buildAnnotatedString {
                        // The trailing space keeps the agreement text from running into the first
                        // link, which has its own blue underlined style.
                        append(stringResource(id = R.string.ai_loyalty_link_minor_agreement) + " ")
                        withStyle(
                            SpanStyle(
                                color = Color.Blue,
                                fontSize = 12.sp,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            // The annotation covers exactly the text appended before pop(). Its
                            // annotation value is the link target and its tag is the label, and
                            // both are passed on to navigateToWebView when that text is tapped.
                            pushStringAnnotation(tag = "FAQ", annotation = "https://www.airline.example/loyalty/faqs.html")
                            append(stringResource(id = R.string.ai_loyalty_faq))
                            pop()
                        }
                        // Spaces on both sides separate the joining word from the two links. It is
                        // appended outside withStyle, so it keeps the plain body style.
                        append(" " + stringResource(id = R.string.ai_loyalty_and) + " ")
                        withStyle(
                            SpanStyle(
                                color = Color.Blue,
                                fontSize = 12.sp,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            // The tag may contain spaces, because it is only matched back through
                            // getStringAnnotations and then passed to navigateToWebView as the
                            // second argument.
                            pushStringAnnotation(
                                tag = "Terms and Conditions",
                                annotation = "https://www.airline.example/loyalty/terms-conditions.html"
                            )
                            append(stringResource(id = R.string.ai_loyalty_terms_and_conditions))
                            pop()
                        }
                    }
                    Row {
                        // The icon is limited to 8dp wide and pushed down 4dp so it lines up with
                        // the first line of small body text.
                        Icon(
                            painter = painterResource(id = R.drawable.ai_info_icon),
                            contentDescription = stringResource(id = R.string.ai_loyalty_info_icon_description),
                            modifier = Modifier.width(8.dp).padding(top = 4.dp),
                            tint = AiGreyG300
                        )
                        SpacerWidth(4.dp)
                        // getStringAnnotations(offset, offset) returns the annotations whose range
                        // covers the tapped character. A tap on plain text returns an empty list,
                        // so firstOrNull gives null and nothing happens. A tap on the FAQ text
                        // calls navigateToWebView with the FAQ link and the tag "FAQ".
                        ClickableText(
                            text = annotatedString,
                            style = AITypography.current.bodySmallRegular,
                            onClick = { offset ->
                                annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                                    navigateToWebView(annotation.item, annotation.tag)
                                }
                            }
                        )
                    }
                }
            }
            // The loader is the last child of the Box, so it is drawn over the card and the
            // information box while showLoader is true. When the flag is false it is left out
            // entirely rather than hidden.
            if (uiState.showLoader) {
                FullScreenLoader(true)
            }
        }
        //endregion
    }
}
