/*
 * Creates one shared LazySingleton on the first ensureInstance call; synchronized keeps concurrent
 * calls from creating two.
 */
package encoding.descriptors;

public final class LazySingleton {
    public static LazySingleton instance = null;

    public static synchronized void ensureInstance() {
        if (LazySingleton.instance == null) {
            LazySingleton.instance = new LazySingleton();
        }
    }
}
