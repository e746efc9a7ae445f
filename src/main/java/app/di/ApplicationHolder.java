/*
 * Activity-retained builder: it keeps the AppComponent given at construction, and each build()
 * returns a new SingletonComponent around it.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ApplicationHolder implements ActivityRetainedComponentBuilder {
    public final AppComponent application;

    public ApplicationHolder(AppComponent application) {
        this.application = application;
    }

    @Override
    public ApplicationHolder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The holder is ignored and the same builder is returned, so saved state never reaches the
        // built component.
        return this;
    }

    @Override
    public SingletonComponent build() {
        return new SingletonComponent(application);
    }
}
