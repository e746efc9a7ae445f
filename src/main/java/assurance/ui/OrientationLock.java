/*
 * Compose disposable-effect result that, when disposed, sets the given AssuranceActivity's
 * requested orientation to the value captured at construction.
 */
package assurance.ui;

import androidx.compose.runtime.DisposableEffectResult;

import com.adobe.marketing.mobile.assurance.internal.ui.AssuranceActivity;

public final class OrientationLock implements DisposableEffectResult {
    public final AssuranceActivity activity;
    public final int requestedOrientation;

    public OrientationLock(AssuranceActivity activity, int requestedOrientation) {
        this.activity = activity;
        this.requestedOrientation = requestedOrientation;
    }

    @Override
    public final void dispose() {
        // dispose runs when the owning effect leaves composition or restarts, so the stored
        // orientation is applied at that point.
        this.activity.setRequestedOrientation(this.requestedOrientation);
    }
}
