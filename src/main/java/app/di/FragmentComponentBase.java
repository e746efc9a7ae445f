/*
 * Abstract type joining Hilt's ViewModelComponent with its view-model factories entry point; it
 * declares nothing else.
 */
package app.di;

public abstract class FragmentComponentBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
