/*
 * Gives composables a ViewModelStoreOwner: the one provided through LocalViewModelStoreOwner, else
 * the hosting view tree's owner, or null if neither exists.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * Static local: providing a new value recomposes the whole subtree below the provider.
 */
internal val LocalViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> = staticCompositionLocalOf { null }

@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner? {
    return LocalViewModelStoreOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
}
