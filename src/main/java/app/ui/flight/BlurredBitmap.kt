package app.ui.flight

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * This blurs a copy of the given bitmap, so the caller's bitmap is left as it was, and it runs
 * again each time this function is composed.
 */
@Composable
fun blurBitmap(bitmap: Bitmap, radius: Float, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val rs = RenderScript.create(context)
    val blurred = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
    val input = Allocation.createFromBitmap(rs, blurred)
    val script =
        ScriptIntrinsicBlur.create(rs, input.element)
    script.setRadius(radius)
    script.setInput(input)
    // Blur in place and write the result back into the copy
    script.forEach(input)
    input.copyTo(blurred)
    // The blurred pixels are already in the copy, so the RenderScript context can be released
    // before drawing.
    rs.destroy()

    BitmapImage(blurred, modifier)
}
