/*
 * Requires a lifecycle owner to also expose a non-null saved-state registry.
 */
package M4;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import org.jetbrains.annotations.NotNull;

public interface e_2 extends LifecycleOwner {
    @NotNull
    SavedStateRegistry getSavedStateRegistry();
}
