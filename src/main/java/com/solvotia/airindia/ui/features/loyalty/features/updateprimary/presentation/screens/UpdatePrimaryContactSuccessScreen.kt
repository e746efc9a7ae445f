/*
 * Shows the confirmation screen after a loyalty member's primary email or phone has been changed,
 * reports a page-load analytics event, and offers a button that calls navigateToSignIn.
 * UpdatePrimaryContactSuccessScreen picks the tracking labels from isEmail, sends back navigation
 * to the loyalty route, and wraps UpdatePrimaryContactSuccessContent in SignInBackgroundScreen.
 * The content composable lays out an icon, a heading, body text, an outlined button and an info
 * box, and uses the same flag to choose between email and phone strings.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.ui.button2.OutlinedButton
import app.image.scale.Image
import androidx.compose.ui.graphics.Brush
import app.ui.bottomsheet.SignInBackgroundScreen
import spacer.spacerHeight
import androidx.compose.material3.Text

import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBox
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBoxText
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGreyG900
import com.solvotia.airindia.ui.ui.theme.AiOrange0400
import com.solvotia.airindia.ui.ui.theme.AiOrange500
import com.solvotia.airindia.ui.ui.theme.AiOrangeLow
import com.solvotia.airindia.ui.ui.theme.AiTextBodyLight
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark

@Composable
fun UpdatePrimaryContactSuccessScreen(baseUIState: BaseUIState, updateBaseUIState: (BaseUIState) -> Unit, isEmail: Boolean, navigateToSignIn: () -> Unit, navigateToLoyalty: () -> Unit) {
    // The system back gesture goes to the loyalty route, the same target as the wrapper's
    // onBackClick, so both ways out of this screen behave alike.
    BackHandler { navigateToLoyalty() }
    // isEmail picks one of two fixed tracking labels; formName is sent as formId in
    // additionalPageInfo, while pageName names the page.
    val formName = if (isEmail) "Update Primary Email - Success" else "Update Primary Phone - Success"
    val pageName = if (isEmail) "Update contact information | emails" else "Update contact information | phones"
    // The nested formInfo map holds a constant form name and loyaltyProfileUpdateSuccess set to 1
    // for both email and phone, so only the labels above tell the two cases apart.
    OnPageLoadEvent(
        siteSection = "Loyalty",
        pageName = pageName,
        data = mapOf("formInfo" to mapOf("formName" to "Loyalty Primary Contact Update", "loyaltyProfileUpdateSuccess" to 1)),
        additionalPageInfo = mapOf("formId" to formName, "adobeEvent" to "loyaltyProfileUpdateSuccess")
    )
    // The shared UI state and its updater pass straight through to the wrapper; the success body
    // is supplied as its content lambda.
    SignInBackgroundScreen(onBackClick = navigateToLoyalty, updateBaseUIState = updateBaseUIState, baseUIState = baseUIState, content = { UpdatePrimaryContactSuccessContent(isEmail, navigateToSignIn) })
}

@Composable
fun UpdatePrimaryContactSuccessContent(isEmail: Boolean, navigateToSignIn: () -> Unit) {
    // spacedBy(16.dp) already puts 16 dp between children, so each spacerHeight call adds to that
    // gap rather than replacing it.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        spacerHeight(8f)
        Image(painterResource(2131231310), size = 40f)
        // The heading is upper-cased at runtime, so the string resource itself can stay in normal
        // case.
        val header = stringResource(if (isEmail) 2131886716 else 2131887398).uppercase()
        Text(header, style = AITypography.current.subTitleL, color = AiTextHeadingDark, textAlign = TextAlign.Center)
        val content = stringResource(if (isEmail) 2131887886 else 2131887887)
        Text(content, style = AITypography.current.bodyMedium, color = AiTextBodyLight, textAlign = TextAlign.Center)
        spacerHeight(8f)
        // The button's only effect is to call navigateToSignIn.
        OutlinedButton(text = stringResource(2131888018), textStyle = AITypography.current.buttonMedium, modifier = Modifier.fillMaxWidth(), onClick = navigateToSignIn)
        spacerHeight(8f)
        // The info box fills with a horizontal gradient between two orange shades and aligns its
        // icon to the top of the text.
        InfoAlertBox(text = InfoAlertBoxText.Normal(stringResource(2131887874)), textColor = AiTextHeadingDark, backgroundColor = AiGreyG900, borderColor = AiOrange0400, backgroundBrush = Brush.horizontalGradient(listOf(AiOrangeLow, AiOrange500)), icon = 2131231720, textStyle = AITypography.current.bodyMedium, spacing = 8.dp, verticalAlignment = Alignment.Top)
    }
}
