/*
 * Returns a non-null ViewModelStore for a given string key.
 */
package app.runtime;

import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

public interface ResultResolver {
    @NotNull
    ViewModelStore resolve(@NotNull String key);
}
