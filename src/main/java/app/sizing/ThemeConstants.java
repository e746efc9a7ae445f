package app.sizing;

import h1.W_2;

import org.jetbrains.annotations.NotNull;

/**
 * Static theme values, fixed once when the class loads.
 */
public final class ThemeConstants {
    public final static long primaryColor = W_2.c(4280033064L);
    @NotNull
    public final static ComponentSizes typography = ComponentSizes.INSTANCE;
    @NotNull
    public final static TextStyleConfig shapes = TextStyleConfig.INSTANCE;
}
