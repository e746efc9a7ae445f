/*
 * A descriptor for list elements; it reports the serial name kotlin.collections.ArrayList and
 * passes the element descriptor to AbstractDescriptor.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListDescriptor extends AbstractDescriptor {
    public ArrayListDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }

    @Override
    @NotNull
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
