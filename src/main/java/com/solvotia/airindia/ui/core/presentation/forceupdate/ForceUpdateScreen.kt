/*
 * Renders a full-screen prompt that asks the user to update, with a top bar, an illustration,
 * three centered text lines and an update button. ForceUpdateScreen takes two callbacks and a flag
 * and passes the flag and skip callback down to ForceUpdateTopBar. The top bar shows a Skip text
 * only when the flag is false, so a forced update leaves the button as the only control that does
 * anything. The button calls onUpdateNowClicked directly, and neither composable keeps state
 * beyond one remembered interaction source.
 */
package com.solvotia.airindia.ui.core.presentation.forceupdate

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.notification.presentation.components.BackGroundModifier
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import androidx.compose.material.Text
import app.ui.button2.OutlinedButton
import androidx.compose.ui.graphics.Color

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ForceUpdateScreen(
    onUpdateNowClicked: () -> Unit,
    onSkipClicked: () -> Unit,
    forceUpdate: Boolean,
) {
    // Remembered so the same source survives recomposition; paired with a null indication, the
    // background click shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    BackGroundModifier(
        // Consumes taps without feedback so nothing behind the screen receives them
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {}
        ),
        backgroundDrawable = R.drawable.background_general,
    ) {
        // systemBarsPadding keeps the top bar and the button clear of the status and navigation
        // bars.
        Column(
            modifier = Modifier.fillMaxSize().systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The flag and skip callback pass straight through, since this screen never reads
            // forceUpdate itself.
            ForceUpdateTopBar(forceUpdate = forceUpdate, onSkipClicked = onSkipClicked)

            // weight(1f) gives the illustration all vertical space left after the top bar, texts
            // and button are measured, which pushes the button to the bottom; on a short screen
            // the image shrinks first.
            Image(
                painter = painterResource(R.drawable.ic_alert_android),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            )
            // The 32.dp side padding here, on the next two texts and on the button keeps them in
            // one column of equal width.
            Text(
                text = stringResource(R.string.review_text_versionupdate),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 12.dp, end = 32.dp),
                color = aiGlobalBlack,
                textAlign = TextAlign.Center,
                style = AITypography.current.subTitleSWide
            )
            Text(
                text = stringResource(R.string.review_text_LetsUpdate),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 8.dp, end = 32.dp),
                color = aiRedR500,
                textAlign = TextAlign.Center,
                style = AITypography.current.h3
            )

            Text(
                text = stringResource(R.string.messages_text_error),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp),
                color = aiGlobalBlack,
                textAlign = TextAlign.Center,
                style = AITypography.current.bodyMedium
            )

            // The 24.dp bottom padding spaces the button off the lower edge, inside the system bar
            // inset.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 24.dp),
                text = stringResource(id = R.string.form_submit_success_back_to_ETB),
                onClick = onUpdateNowClicked
            )
        }
    }
}

/**
 * Stacks the logo and the optional Skip text in one Box, so they overlap instead of sitting side
 * by side.
 */
@Composable
fun ForceUpdateTopBar(
    forceUpdate: Boolean,
    onSkipClicked: () -> Unit,

    ) {


    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 24.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // ContentScale.Crop fills the fixed 177 by 62 dp area, trimming whichever edges of the
            // drawable overflow that aspect ratio.
            Image(
                painter = painterResource(R.drawable.ic_ai_app_logo),
                contentDescription = "",
                modifier = Modifier
                    .width(177.dp)
                    .height(62.dp),
                contentScale = ContentScale.Crop
            )
        }

        // When forceUpdate is true this branch is skipped, which removes the only path to
        // onSkipClicked.
        if (!forceUpdate) {

            // Filling the width with CenterEnd alignment puts the text at the right edge, 23.dp
            // in, vertically centered against the 62.dp logo.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(end = 23.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Unlike the background, this clickable keeps the default indication, so a tap on
                // Skip shows feedback.
                Text(

                    modifier = Modifier.clickable(
                        onClick = onSkipClicked
                    ),
                    text = "Skip",
                    color = Color.White,
                    style = AITypography.current.bodyMedium
                )
            }
        }

    }
}
