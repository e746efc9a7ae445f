/*
 * Receives list changes as position and count pairs, with a payload for d.
 */
package G4;

public interface b_2 {
    void d(int i, int i1, Object obj);

    void a(int i, int i1);

    void c(int i, int i1);

    void b(int i, int i1);
}
