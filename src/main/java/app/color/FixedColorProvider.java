/*
 * ColorProvider that ignores the Context and returns the color set at construction. Equality,
 * hashing and text output all go through the Color2 helpers, so two providers match exactly when
 * their colors do.
 */
package app.color;

import android.content.Context;

import graphics.Color2;

import org.jetbrains.annotations.NotNull;

public final class FixedColorProvider implements ColorProvider {
    public final long color;

    public FixedColorProvider(long color) {
        this.color = color;
    }

    @Override
    public final long getColorValue(@NotNull Context context) {
        // The Context is never read, so no resource lookup happens here.
        return this.color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedColorProvider)) {
            return false;
        }
        FixedColorProvider fixedColorProvider = (FixedColorProvider) obj;
        // Compares through Color2 rather than ==, which keeps equals consistent with the Color2
        // hash below.
        return Color2.colorsEqual(this.color, fixedColorProvider.color);
    }

    @Override
    public final int hashCode() {
        return Color2.colorHash(this.color);
    }

    @Override
    @NotNull
    public final String toString() {
        long j10 = this.color;
        StringBuilder sb = new StringBuilder("FixedColorProvider(color=");
        sb.append(Color2.colorToString(j10));
        sb.append(')');
        return sb.toString();
    }
}
