/*
 * Abstract activity component type; MainActivityViewModelComponent extends it and supplies the
 * activity injection, the view-model key map and the factories these interfaces require.
 */
package app.di;

import com.solvotia.airindia.ui.ui.MainActivity_GeneratedInjector;

public abstract class MainActivityComponent implements MainActivity_GeneratedInjector, dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
