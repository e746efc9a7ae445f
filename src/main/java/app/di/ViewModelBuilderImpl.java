package app.di;

/**
 * Holds both components; each call to a() or c() makes a new instance.
 */
public final class ViewModelBuilderImpl implements ff.a_2 {
    public final AppComponent application;
    public final SingletonComponent singleton;

    public ViewModelBuilderImpl(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.application = appComponent;
        this.singleton = singletonComponent;
    }
}
