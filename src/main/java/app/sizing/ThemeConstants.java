/*
 * Static theme values: a color built from a packed long by ColorKt.c, plus references to two
 * singleton objects.
 */
package app.sizing;

import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

public final class ThemeConstants {
    public final static long primaryColor = ColorKt.c(4280033064L);
    @NotNull
    public final static ComponentSizes typography = ComponentSizes.INSTANCE;
    @NotNull
    public final static TextStyleConfig shapes = TextStyleConfig.INSTANCE;
}
