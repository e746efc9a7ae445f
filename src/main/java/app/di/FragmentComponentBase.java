package app.di;

/**
 * Declares no members; concrete subclasses supply whatever the implemented interfaces require.
 */
public abstract class FragmentComponentBase implements gf.c_2.d_2, kf.a_2 {
}
