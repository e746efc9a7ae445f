/*
 * Empty TrackedBuilder subtype that passes itself as its own type parameter.
 */
package app.render;

public final class TypeKeyA extends TrackedBuilder<TypeKeyA> {}
