/*
 * Creates a GlideModule from a class name by reflection: a looks up the class, invokes its
 * declared no-argument constructor and checks the type of the result, while b turns any reflective
 * failure into an unchecked RuntimeException. A class that cannot be found gives
 * IllegalArgumentException, and a class that loads but does not implement GlideModule gives
 * RuntimeException.
 */
package jb;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class d_2 {

    /**
     * Instantiates the named module class through its no-argument constructor.
     */
    public static GlideModule a(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object instance = clazz;
        try {
            instance = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            // b always throws, so this return and the ones below it are never reached.
            b(clazz, e);
            return null;
        } catch (IllegalAccessException e) {
            b(clazz, e);
            return null;
        } catch (NoSuchMethodException e) {
            b(clazz, e);
            return null;
        } catch (InvocationTargetException e) {
            b(clazz, e);
            return null;
        }

        if (instance instanceof GlideModule) {
            return (GlideModule) instance;
        } else {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
        }
    }

    public static void b(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
