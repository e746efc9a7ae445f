package app.di;

/**
 * Holds two final references, set once; SingletonComponent.b() builds it from itself.
 */
public final class ComponentPair {

    public final AppComponent application;
    public final SingletonComponent singleton;

    public ComponentPair(AppComponent application, SingletonComponent singleton) {
        this.application = application;
        this.singleton = singleton;
    }
}
