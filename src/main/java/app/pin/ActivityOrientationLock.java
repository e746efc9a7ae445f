/*
 * A Compose disposable-effect result that puts an activity back to a saved orientation once the
 * effect is disposed.
 */
package app.pin;

import androidx.compose.runtime.DisposableEffectResult;

import android.app.Activity;

// Restores the given requested orientation of the activity when disposed.
public final class ActivityOrientationLock implements DisposableEffectResult {
    public final Activity activity;
    /**
     * Passed unchanged to setRequestedOrientation when dispose runs.
     */
    public final int orientation;

    public ActivityOrientationLock(Activity activity, int i) {
        this.activity = activity;
        this.orientation = i;
    }

    @Override
    public final void dispose() {
        this.activity.setRequestedOrientation(this.orientation);
    }
}
