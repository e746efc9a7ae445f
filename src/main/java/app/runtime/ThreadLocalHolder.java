/*
 * Loading the class constructs one ThreadLocal in a static initializer.
 */
package app.runtime;

public final class ThreadLocalHolder {
    static {
        new ThreadLocal();
    }
}
