/*
 * Corner size that shifts another corner size by a fixed adjustment and never reports a negative
 * result. The constructor collapses chains, so the wrapped size it stores is never itself
 * combined, and equals and hashCode compare that flattened form.
 */
package shape.corner;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class CombinedCornerSize implements CornerSize {
    public final float adjustment;
    public final CornerSize cornerSize;

    public CombinedCornerSize(float adjustment, @NonNull CornerSize cornerSize) {
        // Flattens nested combined sizes, summing their adjustments
        while (cornerSize instanceof CombinedCornerSize) {
            adjustment += ((CombinedCornerSize) cornerSize).adjustment;
            cornerSize = ((CombinedCornerSize) cornerSize).cornerSize;
        }
        this.cornerSize = cornerSize;
        this.adjustment = adjustment;
    }

    @Override
    public final float getCornerSize(@NonNull RectF bounds) {
        // Clamps at zero: an inner size of 4 with adjustment -6 gives max(0, -2) = 0.
        return Math.max(0.0f, this.cornerSize.getCornerSize(bounds) + this.adjustment);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedCornerSize)) {
            return false;
        }
        CombinedCornerSize combinedCornerSize = (CombinedCornerSize) obj;
        if (this.cornerSize.equals(combinedCornerSize.cornerSize) && this.adjustment == combinedCornerSize.adjustment) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.cornerSize, Float.valueOf(this.adjustment)});
    }
}
