package assurance.ui;

import P0.K_2;

import com.adobe.marketing.mobile.assurance.internal.ui.AssuranceActivity;

/**
 * Disposing restores requestedOrientation on the activity; the value to restore is fixed at
 * construction.
 */
public final class OrientationLock implements K_2 {
    public final AssuranceActivity activity;
    public final int requestedOrientation;

    public OrientationLock(AssuranceActivity activity, int requestedOrientation) {
        this.activity = activity;
        this.requestedOrientation = requestedOrientation;
    }

    @Override
    public final void dispose() {
        this.activity.setRequestedOrientation(this.requestedOrientation);
    }
}
