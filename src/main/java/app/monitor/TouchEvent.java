/*
 * An immutable record handed to observers that pairs a MotionEvent with integer touch type and
 * touch state codes.
 */
package app.monitor;

import android.view.MotionEvent;

public final class TouchEvent {
    public final MotionEvent event;
    public final int touchType;
    public final int touchState;

    /**
     * The constructor takes state before type, the reverse of the field order.
     */
    public TouchEvent(final MotionEvent event, final int touchState, final int touchType) {
        this.event = event;
        this.touchType = touchType;
        this.touchState = touchState;
    }
}
