/*
 * Empty TrackedBuilder subtype parameterized by itself, adding no members of its own.
 */
package app.render;

public final class TypeKeyG extends TrackedBuilder<TypeKeyG> {}
