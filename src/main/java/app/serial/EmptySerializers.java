/*
 * Provides one shared zero-length serializer array that callers can return as an empty result.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class EmptySerializers {
    @NotNull
    public static final KSerializer<?>[] emptySerializers = new KSerializer[0];
}
