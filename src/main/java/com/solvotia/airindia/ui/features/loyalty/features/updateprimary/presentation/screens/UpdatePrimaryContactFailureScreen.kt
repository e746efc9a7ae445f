/*
 * Shows the failure page for updating a primary email or phone contact, drawn inside a sign-in
 * style background screen. The screen wrapper turns the failure reason string into a flag and
 * passes it, with isEmail, to the content composable. The content picks its heading and body texts
 * from those two flags, and the OTP-limit flag wins over isEmail. The back action and the finish
 * button both call the same navigateBack.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button2.OutlinedButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextBodyLight
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import app.image.scale.Image
import app.ui.bottomsheet.SignInBackgroundScreen
import spacer.spacerHeight
import androidx.compose.material3.Text
import java.util.Locale

/**
 * isOtpLimitExceeded defaults to true, so a caller that leaves it out gets the OTP-limit texts
 * whatever isEmail is.
 */
@Composable
internal fun UpdatePrimaryContactFailureContent(
    isEmail: Boolean,
    isOtpLimitExceeded: Boolean = true,
    navigateBack: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        spacerHeight(8f)
        Image(
            painterResource(R.drawable.icon_error_marker),
            color = aiRedR500,
            size = 40f
        )
        // The heading is chosen with the OTP-limit check first: isOtpLimitExceeded=false with
        // isEmail=true gives the email-unverified heading, and false with false gives the phone
        // one.
        Text(
            text = stringResource(
                if (isOtpLimitExceeded) {
                    R.string.update_primary_contact_otp_limit_exceeded_heading
                } else if (isEmail) {
                    R.string.update_primary_contact_email_unverified
                } else {
                    R.string.update_primary_contact_phone_unverified
                }
            ).uppercase(Locale.ROOT),
            style = AITypography.current.textLarge,
            color = aiTextHeadingDark,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(
                if (isOtpLimitExceeded) {
                    R.string.update_primary_contact_otp_limit_exceeded_body
                } else if (isEmail) {
                    R.string.update_primary_contact_email_body_4
                } else {
                    R.string.update_primary_contact_phone_body_4
                }
            ),
            style = AITypography.current.bodyMedium,
            color = aiTextBodyLight,
            textAlign = TextAlign.Center
        )
        // The support text appears only in the OTP-limit case, so the update-limit pages have one
        // less line before the button.
        if (isOtpLimitExceeded) {
            spacerHeight(8f)
            Text(
                text = stringResource(R.string.update_primary_contact_otp_limit_exceeded_support),
                style = AITypography.current.bodyMedium,
                color = aiTextHeadingDark,
                textAlign = TextAlign.Center
            )
        }
        spacerHeight(8f)
        // Finish closes the page the same way as the back arrow, by calling navigateBack.
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.button_label_finish),
            textStyle = AITypography.current.buttonMedium,
            onClick = navigateBack
        )
    }
}

/**
 * failedReason null is unequal to both limit codes, so a missing reason gives true and shows the
 * OTP-limit texts.
 */
@Composable
internal fun UpdatePrimaryContactFailureScreen(
    navigateBack: () -> Unit,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    isEmail: Boolean,
    failedReason: String? = null
) {
    SignInBackgroundScreen(
        onBackClick = navigateBack,
        updateBaseUIState = updateBaseUIState,
        baseUIState = baseUIState
    ) {
        // Any reason other than an update-limit failure is shown as the OTP limit case
        UpdatePrimaryContactFailureContent(
            isEmail,
            failedReason != "EMAIL_UPDATE_LIMIT_EXCEEDED" &&
                failedReason != "PHONE_UPDATE_LIMIT_EXCEEDED",
            navigateBack
        )
    }
}
