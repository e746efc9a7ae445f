/*
 * Shows an Android Bitmap in Compose by converting it to an ImageBitmap drawn with the caller's
 * modifier.
 */
package app.ui.flight

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

@Composable
fun BitmapImage(bitmap: Bitmap, modifier: Modifier = Modifier) {
    // Crop fills the bounds and cuts off overflow; a null description marks it decorative.
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
