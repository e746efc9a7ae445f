/*
 * Mutable holder for two boolean flags, both false until set.
 */
package app.runtime;

public final class FlagPair {
    public boolean enabled;
    public boolean visible;
}
