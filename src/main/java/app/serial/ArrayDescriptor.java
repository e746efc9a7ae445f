/*
 * A descriptor for array elements; it reports the serial name kotlin.Array and passes the element
 * descriptor to AbstractDescriptor.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayDescriptor extends AbstractDescriptor {
    public ArrayDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }

    @Override
    @NotNull
    public final String getSerialName() {
        return "kotlin.Array";
    }
}
