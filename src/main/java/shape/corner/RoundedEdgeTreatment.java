/*
 * Edge treatment that adds an arc, then draws a line along the x axis.
 */
package shape.corner;

import androidx.annotation.NonNull;

public final class RoundedEdgeTreatment extends EdgeTreatment {
    public final float angle;

    public RoundedEdgeTreatment() {
        this.angle = -1.0f;
    }

    @Override
    public final void getEdgePath(float length, float interpolation, @NonNull ShapePath shapePath) {
        float angle = interpolation * length;
        shapePath.addArc(angle, 180.0f, 180.0f - 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = (double) interpolation;
        double d2 = (double) length;
        // The sine of 90° is 1 and of 0° is 0, so length 10 and interpolation 0.5 lead to
        // lineTo(5, 0).
        shapePath.lineTo((float) (sin * d * d2), (float) (Math.sin(Math.toRadians(0.0f)) * d * d2));
    }
}
