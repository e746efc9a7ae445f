/*
 * Stateless singleton that turns a color resource id into an int color through Context.getColor.
 */
package app.color;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ContextColorResolver {
    @NotNull
    public static final ContextColorResolver INSTANCE = new ContextColorResolver();

    public final int resolveColor(@NotNull Context context, int i) {
        // An unknown id makes the platform throw Resources.NotFoundException.
        return context.getColor(i);
    }
}
