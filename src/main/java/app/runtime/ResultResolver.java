package app.runtime;

import n3.a0_2;

import org.jetbrains.annotations.NotNull;

public interface ResultResolver {
    /**
     * The result is declared non-null, and the key must not be null either.
     */
    @NotNull
    a0_2 resolve(@NotNull String key);
}
