package app.di;

public final class SingletonComponent
        extends SingletonComponentBase {

    public final AppComponent application;
    /**
     * Always this instance; b() passes it so the pair carries this component.
     */
    public final SingletonComponent self;
    public final lf.e_2<df.a_2> dataCacheProvider = lf.b_2.a(
            new DataCacheProvider<>());

    public SingletonComponent(AppComponent application) {
        this.self = this;
        this.application = application;
    }

    @Override
    public final df.a_2 a() {
        return dataCacheProvider.get();
    }

    @Override
    public final ComponentPair b() {
        return new ComponentPair(application, self);
    }

    /**
     * Each get() builds a new gf.f_2. The cast to T is unchecked, so a mismatch surfaces only
     * where the caller uses the result.
     */
    public static final class DataCacheProvider<T> implements lf.e_2<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) new gf.f_2();
        }
    }
}
