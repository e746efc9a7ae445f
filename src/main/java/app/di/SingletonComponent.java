package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponent
        extends SingletonComponentBase {

    public final AppComponent application;
    /**
     * Always this instance; activityComponentBuilder() passes it so the pair carries this component.
     */
    public final SingletonComponent self;
    public final Provider<ActivityRetainedLifecycle> dataCacheProvider = DoubleCheck.provider(
            new DataCacheProvider<>());

    public SingletonComponent(AppComponent application) {
        this.self = this;
        this.application = application;
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return dataCacheProvider.get();
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        return new ComponentPair(application, self);
    }

    /**
     * Each get() builds a new RetainedLifecycleImpl. The cast to T is unchecked, so a mismatch surfaces only
     * where the caller uses the result.
     */
    public static final class DataCacheProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
