/*
 * Activity-level builder whose build() returns a new MainActivityViewModelComponent sharing the
 * application and singleton components held here.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds two final references, set once; SingletonComponent.activityComponentBuilder() builds it from itself.
 */
public final class ComponentPair implements ActivityComponentBuilder {

    public final AppComponent application;
    public final SingletonComponent singleton;

    public ComponentPair(AppComponent application, SingletonComponent singleton) {
        this.application = application;
        this.singleton = singleton;
    }

    @Override
    public ComponentPair activity(Activity activity) {
        // The activity is ignored and the same builder returned, so build() gives the same kind of
        // result for any activity passed.
        return this;
    }

    @Override
    public MainActivityViewModelComponent build() {
        return new MainActivityViewModelComponent(application, singleton);
    }
}
