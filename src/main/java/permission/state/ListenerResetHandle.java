/*
 * Serves as a Compose effect cleanup that sets the owner's listener field to null when disposed.
 */
package permission.state;

import androidx.compose.runtime.DisposableEffectResult;

public final class ListenerResetHandle implements DisposableEffectResult {

    public final ListenerOwner owner;

    public ListenerResetHandle(ListenerOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        this.owner.listener = null;
    }
}
