/*
 * Declares a final key type overriding both equals and hashCode.
 */
package encoding.descriptors;

public final class KeyAlpha {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
