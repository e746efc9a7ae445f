package w6;

import P0.z1_2;

/**
 * Extends z1_2 with Float as its type argument and adds five getters.
 */
public interface i_2 extends z1_2<Float> {
    float e();

    float g();

    int l();

    s6.b_2 q();

    k_2 t();
}
