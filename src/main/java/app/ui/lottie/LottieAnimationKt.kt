package app.ui.lottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 *sample using
 * ```
 *         LottieAnimation(
 *             rawRes = R.raw.test1_animation,
 *             modifier = Modifier.height(100.dp)
 *         )
 * ```
 *
 * Display a Lottie animation loaded from a raw resource.
 *
 * @param rawRes A {@code RawRes} json file containing a Lottie animation.
 * @param modifier [Modifier] for styling.
 * @param iterations The amount of times the animation should loop before finishing. Defaults to [Int.MAX_VALUE].
 * @param contentScale How to scale the animation content.
 * @param onFinish Optional. Called with true when the animation's progress reaches 1.
 *
 */

@Composable
public fun LottieAnimation(
    modifier: Modifier = Modifier,
    rawRes: Int,
    iterations: Int = Int.MAX_VALUE,
    contentScale: ContentScale = ContentScale.Fit,
    onFinish: ((cancelled: Boolean) -> Unit)? = null,
) {
    val context = LocalContext.current
    // The composition value stays null until the raw resource has loaded, and nothing is drawn
    // until then.
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(rawRes))
    val composition1 = composition.value
    val animatable = animateLottieCompositionAsState(composition = composition1, iterations = iterations)
    val progress = animatable.value
    // Keyed on progress, so this restarts on every progress change; onFinish fires only when the
    // value is exactly 1f, and always with true.
    LaunchedEffect(progress) {
        onFinish?.takeIf { animatable.value == 1f }?.invoke(true)
    }

    DisposableEffect(key1 = Unit) {
        onDispose {
        }
    }

    // remember keeps one progress lambda per animatable, so frames update by reading it without
    // recomposing this function.
    LottieAnimation(
        composition = composition1,
        progress = remember<() -> Float>(animatable) { { animatable.value } },
        modifier = modifier,
        contentScale = contentScale,
    )
}
