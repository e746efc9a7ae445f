package app.util2

import androidx.savedstate.SavedStateRegistry as c_2
import androidx.savedstate.SavedStateRegistryController as d_2
import androidx.savedstate.SavedStateRegistryOwner as e_2
import drarador.NoOpRunnable
import androidx.activity.OnBackPressedDispatcher as D_2
import androidx.activity.OnBackPressedDispatcherOwner as G_2
import androidx.lifecycle.ViewModelStore as a0_2
import androidx.lifecycle.ViewModelStoreOwner as b0_2
import androidx.lifecycle.Lifecycle as m_2
import androidx.lifecycle.LifecycleOwner as s_2
import androidx.lifecycle.LifecycleRegistry as u_2

class ComponentHost : s_2, b0_2, e_2, G_2 {

    /**
     * Getters rather than stored values: an initializer here would run before the fields below are
     * set and read null.
     */
    override val lifecycle: m_2 get() = lifecycleRegistry
    override val viewModelStore: a0_2 = a0_2()
    override val savedStateRegistry: c_2 get() = savedStateRegistryController.savedStateRegistry
    override val onBackPressedDispatcher: D_2 = D_2(NoOpRunnable())

    /**
     * Receives this while construction is still in progress.
     */
    val lifecycleRegistry = u_2(this)
    val savedStateRegistryController = d_2.create(this)
}
