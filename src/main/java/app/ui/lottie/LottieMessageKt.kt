/*
 * Draws a full-screen surface whose color depends on useAltColor and centers a column in it that
 * holds a Lottie animation and, if text is given, a caption below it. The animation's composition
 * is loaded from the raw resource and remembered. animateLottieCompositionAsState then advances
 * its progress, and the drawing call reads that progress through a lambda.
 */
package app.ui.lottie

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.typography.AppColors
import app.typography.SdkVersionSelector
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Full-screen message state: a looping Lottie animation from rawRes, with optional centered text
 * beneath it and an optional content description that screen readers give for the animation.
 */
@Composable
public fun LottieMessage(
    @RawRes
    rawRes: Int = R.raw.airplane_loader,
    useAltColor: Boolean = false,
    text: String? = null,
    contentDescription: String? = null
) {
    // The alpha of 1f keeps the surface fully opaque, and alternateSurface is used only when
    // useAltColor is true.
    Surface(
        Modifier.alpha(1f).fillMaxSize(),
        color = if (useAltColor) AppColors.alternateSurface else AppColors.defaultSurface
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The description is set only when it is non-null, so a null contentDescription leaves
            // the Box without one.
            Box(
                modifier = Modifier.semantics { contentDescription?.let { this.contentDescription = it } },
                contentAlignment = Alignment.Center
            ) {
                val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
                // Int.MAX_VALUE iterations make the animation repeat practically without end.
                val animatable = animateLottieCompositionAsState(composition.value, iterations = Int.MAX_VALUE)
                // Passing progress as a lambda defers reading it until drawing, instead of reading
                // it here on every frame.
                LottieAnimation(composition = composition.value, progress = { animatable.progress })
            }

            // With null text no Text is emitted, so the animation sits alone in the vertical
            // center.
            text?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 28.dp, end = 28.dp),
                    textAlign = TextAlign.Center,
                    color = AppColors.messageText,
                    style = SdkVersionSelector.factory.current.subtitle1_n
                )
            }
        }
    }
}
