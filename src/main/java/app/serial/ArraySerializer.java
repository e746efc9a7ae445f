/*
 * A serializer contract that also exposes its type-parameter serializers and child serializers as
 * non-null arrays.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public interface ArraySerializer<T> extends KSerializer<T> {
    @NotNull
    KSerializer<?>[] typeParametersSerializers();

    @NotNull
    KSerializer<?>[] childSerializers();
}
