/*
 * Draws a full-screen white error view for lost connectivity: an optional Lottie animation sits
 * above a centred column holding the title, error message, description and retry button. Callers
 * supply every text except the button label, whose default comes from the string resources. The
 * retry button is always drawn, and a click forwards to onRetryCall only when one is given, so
 * with a null callback it does nothing.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.lottie.LottieAnimation as LottieView
import button.AppButton
import buttonstyle.ButtonBorderStyle
import buttonstyle.ButtonColorStyle
import com.solvotia.airindia.ui.R as LocalisationR
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyG400
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiWhite
import palette.accentColor
import palette.disabledContentColor
import palette.primaryContainerColor
import palette.primaryContentColor

/**
 * lottieModifier and contentScale only shape the animation, not the surrounding layout.
 * buttonBorderStrokeColor sets only the button's 1dp outline; its fill and text colours come from
 * the palette.
 */
@Composable
fun NoNetworkView(
    lottieModifier: Modifier = Modifier,
    title: String,
    description: String,
    errorMessage: String,
    onRetryCall: (() -> Unit)? = null,
    noInternetLottie: Int? = null,
    contentScale: ContentScale = ContentScale.Crop,
    buttonBorderStrokeColor: Color = aiRedR500,
    buttonText: String = stringResource(LocalisationR.string.btn_retry),
) {
    // Typography is read once here for the three text styles. The button reads
    // AITypography.current again for its own style.
    val aiTypography = AITypography.current

    // Arrangement.Center centres the animation block and the text block together as one group, so
    // both move on screen when either changes height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(aiWhite),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Lottie animation
        Column(
            modifier = Modifier.padding(horizontal = 25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null noInternetLottie nothing is drawn inside this padded column, so it takes
            // no height and the text block is centred on its own.
            noInternetLottie?.let {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The non-null resource id is passed to the aliased LottieAnimation together
                    // with 1 and the caller's contentScale.
                    LottieView(lottieModifier, noInternetLottie, 1, contentScale)
                }
            }
        }
        // The 56dp bottom padding counts toward the centred group's height, so it lifts everything
        // above the screen's midpoint.
        Column(
            modifier = Modifier.padding(bottom = 56.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the title is skipped when empty. The error message and description always
            // render, so empty strings still leave their top padding (8dp and 16dp) as blank
            // space.
            if (title.isNotEmpty())
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = aiRedR500,
                textAlign = TextAlign.Center,
                style = aiTypography.h5n
            )

            // Error Message
            Text(
                text = errorMessage,
                modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp),
                color = aiGlobalBlack,
                textAlign = TextAlign.Center,
                style = aiTypography.subTitleO
            )

            // Description
            Text(
                text = description,
                modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
                color = aiGreyG400,
                textAlign = TextAlign.Center,
                style = aiTypography.buttonMediumNR
            )

            // Retry Button
            AppButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 100.dp, vertical = 17.dp),
                ButtonBorderStyle(
                    border = BorderStroke(1.dp,
                        buttonBorderStrokeColor
                    )
                ),
                AITypography.current.buttonPrimary,
                ButtonColorStyle(
                    accentColor,
                    ButtonDefaults.buttonColors(
                        containerColor = primaryContainerColor,
                        contentColor = primaryContentColor,
                        disabledContainerColor = primaryContainerColor,
                        disabledContentColor = disabledContentColor,
                    ),
                    null
                ),
                text = buttonText,
                onClick = { onRetryCall?.invoke() }
            )

        }

    }
}
