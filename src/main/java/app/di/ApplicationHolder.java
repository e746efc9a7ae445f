package app.di;

/**
 * Wraps only the application component; the reference is final and set once.
 */
public final class ApplicationHolder {
    public final AppComponent application;

    public ApplicationHolder(AppComponent application) {
        this.application = application;
    }
}
