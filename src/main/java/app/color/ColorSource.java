/*
 * Models the kinds of color source as nested subclasses of one abstract type, so callers can
 * branch on the subtype.
 */
package app.color;

import org.jetbrains.annotations.NotNull;

public abstract class ColorSource {

    public static final class Fixed extends ColorSource {
        /**
         * Only Fixed carries data, and it stores the float exactly as given, with no range check.
         */
        public final float value;

        public Fixed(float f) {
            this.value = f;
        }
    }

    public static final class Current extends ColorSource {

        @NotNull
        public static final ColorSource.Current INSTANCE = new ColorSource.Current();
    }

    public static final class Inherit extends ColorSource {

        @NotNull
        public static final ColorSource.Inherit INSTANCE = new ColorSource.Inherit();
    }

    /**
     * Current, Inherit and Transparent each expose a shared INSTANCE, but Unspecified has none, so
     * every use builds a new object and identity checks will not match.
     */
    public static final class Unspecified extends ColorSource {
    }

    public static final class Transparent extends ColorSource {

        @NotNull
        public static final ColorSource.Transparent INSTANCE = new ColorSource.Transparent();
    }
}
