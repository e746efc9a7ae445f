/*
 * Draws a straight segment to (length, 0); interpolation and startAngle are not used.
 */
package shape.corner;

import androidx.annotation.NonNull;

public class StraightEdgeTreatment {
    public void drawCorner(float length, float interpolation, float startAngle, @NonNull ShapePath shapePath) {
        shapePath.lineTo(length, 0.0f);
    }
}
