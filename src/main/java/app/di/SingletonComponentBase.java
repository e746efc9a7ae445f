package app.di;

/**
 * Declares no members; SingletonComponent implements the inherited a() and b().
 */
public abstract class SingletonComponentBase implements ef.a_2, hf.a_2.a_3, hf.c_2.c_3, kf.a_2 {
}
