/*
 * Small set of scale modes compared by value: DefaultScale is a singleton whose instances all
 * compare equal, and LimitedScale carries a float scaleFactor that alone drives its equality,
 * hashing and text form.
 */
package app.image.scale;

import org.jetbrains.annotations.NotNull;

public abstract class ScaleMode {

    /**
     * The default scale mode.
     */
    public final static class DefaultScale extends ScaleMode {
        @NotNull
        public static final DefaultScale INSTANCE = new DefaultScale();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DefaultScale)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant is enough, since every DefaultScale equals every other.
            return 1829790632;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Default";
        }
    }


    /**
     * A scale mode limited by a scale factor, which defaults to 1.6.
     */
    public final static class LimitedScale extends ScaleMode {
        public final float scaleFactor;

        public LimitedScale() {
            // The literal 0 is an int, so this picks the int constructor rather than the float
            // one, and the factor ends up 1.6, not 0.
            this(0);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LimitedScale)) {
                return false;
            }
            LimitedScale other = (LimitedScale) o;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
            // floatToIntBits in hashCode so equal objects share a hash.
            return Float.compare(scaleFactor, other.scaleFactor) == 0;
        }

        @Override
        public final int hashCode() {
            return Float.floatToIntBits(scaleFactor);
        }

        @Override
        @NotNull
        public final String toString() {
            return "LimitedScaled(scaleFactor=" + scaleFactor + ")";
        }

        public LimitedScale(float scaleFactor) {
            this.scaleFactor = scaleFactor;
        }

        // Ignores its argument and uses the default scale factor.
        public LimitedScale(int mask) {
            this(1.6F);
        }
    }
}
