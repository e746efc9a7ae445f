/*
 * Abstract base for SingletonComponent, tying it to Hilt's activity-retained component type and
 * the entry points that yield its activity builder and lifecycle.
 */
package app.di;

public abstract class SingletonComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
