/*
 * Base for edge path drawing; the base getEdgePath throws NullPointerException, so subclasses
 * override it.
 */
package shape.corner;

import androidx.annotation.NonNull;

public class EdgeTreatment {
    public void getEdgePath(float length, float interpolation, @NonNull ShapePath shapePath) {
        throw null;
    }
}
