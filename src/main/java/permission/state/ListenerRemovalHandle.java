/*
 * Serves as a Compose effect cleanup: dispose removes the stored observer from the stored
 * lifecycle, undoing its registration.
 */
package permission.state;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class ListenerRemovalHandle implements DisposableEffectResult {

    public final Lifecycle lifecycle;

    public final LifecycleObserver observer;

    public ListenerRemovalHandle(Lifecycle lifecycle, LifecycleObserver lifecycleObserver) {
        this.lifecycle = lifecycle;
        this.observer = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        // Removal uses the exact observer reference given to the constructor, so callers must pass
        // the instance they added.
        this.lifecycle.removeObserver(this.observer);
    }
}
