/*
 * Single-method consumer that is handed a non-null Bitmap.
 */
package app.floatingbutton;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface BitmapListener {
    void accept(@NotNull Bitmap bitmap);
}
