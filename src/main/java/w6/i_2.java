package w6;

import androidx.compose.runtime.State;

/**
 * Extends State with Float as its type argument and adds five getters.
 */
public interface i_2 extends State<Float> {
    float e();

    float g();

    int l();

    s6.b_2 q();

    k_2 t();
}
