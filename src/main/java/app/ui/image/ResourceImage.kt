package app.ui.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** The drawable [resId] as an image. */
@Composable
fun ResourceImage(resId: Int, contentDescription: String?, modifier: Modifier = Modifier) {
    Image(painter = painterResource(resId), contentDescription = contentDescription, modifier = modifier)
}
