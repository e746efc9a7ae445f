/*
 * Contract for producing a packed long color value from an Android Context.
 */
package app.color;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ColorProvider {
    long getColorValue(@NotNull Context context);
}
