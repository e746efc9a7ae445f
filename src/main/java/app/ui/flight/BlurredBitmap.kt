package app.ui.flight

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * This blurs the given bitmap itself rather than a copy, and it runs again each time this function
 * is composed.
 */
@Composable
fun blurBitmap(bitmap: Bitmap, radius: Float, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val rs = RenderScript.create(context)
    val input = Allocation.createFromBitmap(rs, bitmap)
    val script =
        ScriptIntrinsicBlur.create(rs, input.element)
    script.setRadius(radius)
    script.setInput(input)
    // Blur in place and write the result back into the bitmap
    script.forEach(input)
    input.copyTo(bitmap)
    // The blurred pixels are already in the bitmap, so the RenderScript context can be released
    // before drawing.
    rs.destroy()

    BitmapImage(bitmap, modifier)
}
