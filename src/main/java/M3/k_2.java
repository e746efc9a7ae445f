/*
 * Turns touch drags into yaw and pitch rotation matrices. onTouch hands events to a
 * GestureDetector; onDown stores the start point in x. Each onScroll converts the pixel move to
 * degrees and rotates it by angle C, which a() sets. It then adds the result to yaw and pitch in y
 * and writes matrices into the object held in z while locked on it. A single tap becomes a click.
 */
package M3;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class k_2
        extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, d_2.a_2 {

    /** Pixel‑to‑degree scale. Smaller = more sensitive. */
    public final float A;

    public final GestureDetector B;
    public final PointF x = new PointF();
    public final PointF y = new PointF(); // x = yaw, y = pitch

    /**
     * Radians used to rotate drag deltas; it starts at pi and is volatile so a write from another
     * thread reaches onScroll.
     */
    public volatile float C;
    public final a_2 z;

    public k_2(Context context, j_2.a_2 hostRef) {
        z = hostRef;
        this.A = 25f;
        B = new GestureDetector(context, this);
        C = (float) Math.PI;
    }

    @Override
    public void a(final float radians, final float[] model) {
        C = -radians;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        x.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1,
                            MotionEvent e2,
                            float distanceX,
                            float distanceY) {
        // Measured from the last stored point, not taken from distanceX/Y; with A = 25, a 50 px
        // move is 2 degrees.
        final float dx = (e2.getX() - x.x) / A;
        final float dy = (e2.getY() - x.y) / A;

        x.set(e2.getX(), e2.getY());

        final double phi = C;
        final float cosPhi = (float) Math.cos(phi);
        final float sinPhi = (float) Math.sin(phi);
        // With C = pi, cos is -1 and sin is about 0, so dx = 2 gives xDelta = -2 and y.x rises by
        // 2.
        final float yDelta = dy * cosPhi + dx * sinPhi;
        final float xDelta = dx * cosPhi - dy * sinPhi;

        y.x -= xDelta;
        // Pitch stays within ±45 degrees, e.g. 44 + 3 clamps to 45.
        y.y = Math.max(-45f, Math.min(45f, y.y + yDelta));

        // Update the renderer's rotation matrices while holding its lock.
        final j_2.a_2 renderer = (j_2.a_2) z;
        synchronized (renderer) {
            final float pitch = -(renderer.D = y.y);
            final float cosAxis = (float) Math.cos(renderer.E);
            final float sinAxis = (float) Math.sin(renderer.E);
            Matrix.setRotateM(renderer.B, 0, pitch, cosAxis, sinAxis, 0.0F);
            Matrix.setRotateM(renderer.C, 0, -y.x, 0.0F, 1.0F, 0.0F);
        }

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return ((j_2.a_2) z).this$0.performClick();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return B.onTouchEvent(event);
    }

    public interface a_2 {

    }
}
