/*
 * Returns the ViewModel of the given class from the owner's store. It creates one with the first
 * factory available: the one passed in, then the owner's default factory, then the no-argument
 * NewInstanceFactory.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Composable
fun resolveViewModel(
    viewModelClass: Class<ViewModel>,
    storeOwner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): ViewModel {
    val viewModelProvider =
        when {
            factory != null ->
                ViewModelProvider(
                    store = storeOwner.viewModelStore,
                    factory = factory,
                    defaultCreationExtras = extras,
                )
            // Owners without a default factory fall through to NewInstanceFactory. That branch
            // gets CreationExtras.Empty, not the extras passed in.
            storeOwner is HasDefaultViewModelProviderFactory ->
                ViewModelProvider(
                    store = storeOwner.viewModelStore,
                    factory = storeOwner.defaultViewModelProviderFactory,
                    defaultCreationExtras = extras,
                )
            else ->
                ViewModelProvider(
                    store = storeOwner.viewModelStore,
                    factory = ViewModelProvider.NewInstanceFactory.instance,
                    defaultCreationExtras = CreationExtras.Empty,
                )
        }
    // The provider returns the instance already kept in the store for this class, so a factory
    // runs only on the first request.
    return viewModelProvider[viewModelClass]
}
