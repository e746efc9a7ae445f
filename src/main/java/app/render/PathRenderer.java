/*
 * Lifecycle callbacks for a ViewState, typed by a self-referencing TrackedBuilder subtype.
 */
package app.render;

import app.viewstate.ViewState;

import org.jetbrains.annotations.NotNull;

public interface PathRenderer<T extends TrackedBuilder<T>> {
    /**
     * Only onUpdate also receives a ContactAlertDismissAction.
     */
    void onUpdate(@NotNull ViewState elementType, @NotNull ContactAlertDismissAction lifecycleElementRef);

    void onAttach(@NotNull ViewState elementType);

    void onDetach(@NotNull ViewState elementType);

    void onDestroy(@NotNull ViewState elementType);
}
