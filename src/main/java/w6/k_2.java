/*
 * Abstract base that exposes two float values through a() and b().
 */
package w6;

public abstract class k_2 {
    public abstract float a();

    public abstract float b();
}
