/*
 * View-model scope builder: savedStateHandle() stores the handle, viewModelLifecycle() discards
 * its argument, and build() passes both components and the stored handle into a new
 * ViewModelProviderModule.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds both components; each call to getHiltInternalFactoryFactory() or getViewModelComponentBuilder()
 * makes a new instance.
 */
public final class ViewModelBuilderImpl implements ViewModelComponentBuilder {
    public final AppComponent application;
    public final SingletonComponent singleton;
    /**
     * Stays null until savedStateHandle() is called; a build() before that passes null on.
     */
    private SavedStateHandle savedStateHandle;

    public ViewModelBuilderImpl(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.application = appComponent;
        this.singleton = singletonComponent;
    }

    @Override
    public ViewModelBuilderImpl savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The lifecycle is not stored, so the built module never receives it.
        return this;
    }

    @Override
    public ViewModelProviderModule build() {
        return new ViewModelProviderModule(application, singleton, savedStateHandle);
    }
}
