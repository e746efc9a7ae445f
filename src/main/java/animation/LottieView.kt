package animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/** The Lottie animation in the raw resource [rawRes], played [iterations] times; nothing without a resource. */
@Composable
fun LottieView(modifier: Modifier, rawRes: Int?, iterations: Int, contentScale: ContentScale) {
    if (rawRes == null) return
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    LottieAnimation(composition, modifier = modifier, iterations = iterations, contentScale = contentScale)
}
