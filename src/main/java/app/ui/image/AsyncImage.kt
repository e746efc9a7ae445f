package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An image loaded from [model] (a URL, file or resource) by Coil. */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier) =
    coil.compose.AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier)
