/*
 * Immutable holder for width, height, radius and bitmap, with a mutable Builder whose fields start
 * at defaults.
 */
package app.floatingbutton;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public final class ImageSpec {
    public final int width;
    public final int height;
    public final float radius;
    @NotNull
    public final Bitmap bitmap;

    /**
     * The bitmap comes before the radius here; the field's non-null annotation is not checked.
     */
    public ImageSpec(int width, int height, Bitmap value, float radius) {
        this.width = width;
        this.height = height;
        this.bitmap = value;
        this.radius = radius;
    }


    public static final class Builder {
        public int width;
        public int height;
        public float radius;

        public Builder() {
            // Defaults are 56 by 56 with radius 5.
            this.width = 56;
            this.height = 56;
            this.radius = 5f;
        }
    }
}
