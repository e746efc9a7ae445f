/*
 * Declares a final class with no members beyond its implicit constructor.
 */
package encoding.descriptors;

public final class EmptyHolder {
}
