package app.pin;

import P0.K_2;

import android.app.Activity;

// Restores the given requested orientation of the activity when disposed.
public final class ActivityOrientationLock implements K_2 {
    public final Activity activity;
    public final int orientation;

    /**
     * The constructor changes nothing on the activity; it only stores the orientation that
     * dispose() puts back.
     */
    public ActivityOrientationLock(Activity activity, int i) {
        this.activity = activity;
        this.orientation = i;
    }

    @Override
    public final void dispose() {
        this.activity.setRequestedOrientation(this.orientation);
    }
}
