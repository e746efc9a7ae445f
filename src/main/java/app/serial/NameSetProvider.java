/*
 * An interface for types that supply a non-null set of string names.
 */
package app.serial;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface NameSetProvider {
    @NotNull
    Set<String> getNames();
}
