/*
 * Declares something that launches a permission request and exposes its current result.
 */
package permission.state;

import org.jetbrains.annotations.NotNull;

public interface PermissionRequester {
    @NotNull
    PermissionResult getResult();

    void launch();
}
