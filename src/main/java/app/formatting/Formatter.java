/*
 * Declares a single method that renders a value as a String, given an l_2.
 */
package app.formatting;

import org.jetbrains.annotations.NotNull;

import u5.l_2;

public interface Formatter<T> {
    String format(@NotNull T value, @NotNull l_2 context);
}
