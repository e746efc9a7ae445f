/*
 * Holds one static Object instance that can serve as a shared monitor for synchronized blocks.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

public final class LockHolder {
    @NotNull
    public static final Object lock = new Object();
}
