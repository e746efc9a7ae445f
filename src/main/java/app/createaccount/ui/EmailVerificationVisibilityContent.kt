/*
 * Renders a Column with one full-width outlined button with a 1 dp aiRedR500 border, followed by
 * vertical space. The click is not handled inline: a ResendEmailClickAction built from context,
 * canResend and onEvent is passed as onClick. Any choice about which EmailVerificationEvent to
 * send happens in that object.
 */
package app.createaccount.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.ui.button2.OutlinedButton
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.EmailVerificationEvent
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import drarador.ButtonColorSet
import drarador.ButtonShape

/**
 * Draws the resend-email button and then the call with 24. canResend is read when this composes,
 * so a click sees the value of the last composition.
 */
@Composable
internal fun EmailVerificationVisibilityContent(
    context: Context,
    canResend: Boolean,
    onEvent: (EmailVerificationEvent) -> Unit
) {
    Column {
        // The arguments follow Material3's order: container, content, disabled container and
        // disabled content. The disabled container reuses the enabled container color, so only the
        // content color changes when the button is disabled.
        val buttonColors = ButtonDefaults.buttonColors(
            AppColors.buttonContainer,
            AppColors.buttonContent,
            AppColors.buttonContainer,
            AppColors.buttonDisabledContent
        )
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            border = ButtonShape(border = BorderStroke(1.dp, aiRedR500)),
            colors = ButtonColorSet(AppColors.buttonHighlight, buttonColors, null),
            text = stringResource(2131887899),
            // Captures context, canResend and onEvent as they are now.
            onClick = ResendEmailClickAction(
                context = context,
                canResend = canResend,
                onEvent = onEvent
            )
        )
        // This 24 dp gap sits inside the Column, so whatever follows this composable starts below
        // it.
        Spacer(Modifier.height(24.dp))
    }
}
