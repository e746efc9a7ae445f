/*
 * Shows one drawable centered inside a box that fills the space it is given, with fixed padding
 * above and below. Tapping the image calls onClick with the same contentDescription string used
 * for accessibility, so callers can tell which image was tapped.
 */
package com.solvotia.airindia.ui.features.menu.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions

@Composable
fun BoxWithImage(
    imageResource: Int,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    onClick: (String) -> Unit = {}
) {

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // imageResource must be a drawable id, because painterResource loads it while composing.
        val image = painterResource(id = imageResource)
        // Brings ExtensionFunctions' member extensions into scope; without it the
        // noRippleClickable modifier below would not resolve.
        with(ExtensionFunctions) {
            // The image's own align(Center) overrides the Box's TopStart default for this child.
            // Crop scaling matters only if the wrapped size ends up smaller than the drawable.
            Image(
                painter = image,
                contentDescription = contentDescription,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center)
                    .padding(bottom = 35.dp, top = 24.dp)
                    .noRippleClickable { onClick(contentDescription) },
                contentScale = ContentScale.Crop
            )
        }
    }
}
