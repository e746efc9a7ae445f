/*
 * Pulls a value of type V from an item, given an extension context.
 */
package app.functional;

import org.jetbrains.annotations.NotNull;

import u5.ExtensionContext;

public interface Extractor<T, V> {
    V extract(@NotNull T item, @NotNull ExtensionContext context);
}
