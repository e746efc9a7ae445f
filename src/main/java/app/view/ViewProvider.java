/*
 * Provider contract, built on ProviderBase, that exposes a non-null view of type T.
 */
package app.view;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewProvider<T extends View> extends ProviderBase {
    @NotNull
    T getView();
}
