/*
 * Renders a full-screen data migration status screen: a vertical gradient background, a centred
 * logo, a title and a description. The screen has two modes, and the only thing that picks between
 * them is whether onRetryClick is null. With no callback it shows a spinning progress indicator
 * and no button. With a callback it shows a red progress animation and an outlined retry button
 * whose label can include the remaining retry count.
 */
package com.solvotia.airindia.ui.features.dataMigration.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBackgroundGradient1
import com.solvotia.airindia.ui.ui.theme.aiBackgroundGradient2
import com.solvotia.airindia.ui.ui.theme.aiRed500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextPrimaryRed
import app.typography.AppColors
import app.ui.button2.OutlinedButton
import style.ButtonStyle
import app.ui.lottie.LottieAnimation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

@Composable
fun DataMigrationComponent(
    title: String,
    description: String,
    retryLeft: Int,
    onRetryClick: (() -> Unit)?
) {
    // With x 0 and y infinite, the end point stretches to the full height of the Box, so the
    // gradient always runs straight from top to bottom at any screen size.
    val gradientBrush = Brush.linearGradient(
        colors = listOf(aiBackgroundGradient1, aiBackgroundGradient2),
        start = Offset.Zero,
        end = Offset(0f, Float.POSITIVE_INFINITY)
    )

    // Apply brush to a surface or container
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = gradientBrush),
        contentAlignment = Alignment.Center
    ) {
        // The 65 dp side padding narrows the column, so the centred title and description wrap
        // well inside the screen edges.
        Column(
            modifier = Modifier.padding(start = 65.dp, end = 65.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ai_logo),
                contentDescription = stringResource(R.string.air_india),
                modifier = Modifier.size(155.dp),
                contentScale = ContentScale.Fit
            )

            // A null callback means migration is still running, so this branch shows a spinner and
            // the retry block below is skipped.
            if (onRetryClick == null) {
                Spacer(modifier = Modifier.height(40.dp))
                // No progress value is passed, so the indicator is indeterminate and keeps
                // spinning until the parent switches modes.
                CircularProgressIndicator(
                    modifier = Modifier.width(60.dp),
                    color = aiRed500,
                    strokeWidth = 2.dp,
                    trackColor = Color.White
                )
                Spacer(modifier = Modifier.height(40.dp))
            } else {
                // This branch runs only when a retry callback exists, and it uses the same null
                // check as the retry button below.
                LottieAnimation(
                    modifier = Modifier
                        .height(200.dp),
                    rawRes = R.raw.progressbar_red,
                    iterations = 1,
                    contentScale = ContentScale.Fit
                )
            }
            Text(
                text = title,
                color = aiTextPrimaryRed,
                textAlign = TextAlign.Center,
                style = AITypography.current.bodyLargeL
            )
            // A small fixed gap keeps the title and description visually grouped.
            Spacer(modifier = Modifier.height(5.dp))

            Text(
                text = description,
                color = aiTextBody,
                textAlign = TextAlign.Center,
                style = AITypography.current.bodyMedium
            )
            // The button is built only for a non-null callback, so the spinner mode never shows
            // it.
            onRetryClick?.let {
                // A count below 1 (zero or negative) drops the suffix. For example, retryLeft 3
                // gives the retry string followed by " (3)", while retryLeft 0 gives just the
                // retry string.
                val retryText = if (retryLeft < 1) {
                    stringResource(id = R.string.retry)
                } else {
                    stringResource(id = R.string.retry) + " " + "($retryLeft)"
                }
                // The disabled container colour reuses the enabled one, so a disabled button
                // differs only in its content colour.
                val buttonStyle = ButtonStyle(
                    AppColors.buttonOutline,
                    ButtonDefaults.buttonColors(
                        containerColor = AppColors.buttonContainer,
                        contentColor = AppColors.buttonContent,
                        disabledContainerColor = AppColors.buttonContainer,
                        disabledContentColor = AppColors.buttonDisabledContent
                    )
                )
                OutlinedButton(
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 17.dp),
                    textStyle = AITypography.current.buttonPrimary,
                    colors = buttonStyle,
                    text = retryText,
                    onClick = { onRetryClick() }
                )
            }
        }
    }
}
