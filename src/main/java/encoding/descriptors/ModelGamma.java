/*
 * Declares an empty final class with no members of its own.
 */
package encoding.descriptors;

public final class ModelGamma {
}
