/*
 * Abstract type that joins AppInjector with Hilt's activity-retained and service builder entry
 * points under one generated component; it declares no members.
 */
package app.di;

import app.widget.ActivityInjectorMarker;

public abstract class ActivityComponentBase implements AppInjector, ActivityInjectorMarker, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
