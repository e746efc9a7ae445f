/*
 * Builds PinViewModel instances carrying the given session and environment for the view model
 * provider; a requested class that is neither PinViewModel nor one of its supertypes throws
 * IllegalArgumentException.
 */
package app.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import assurance.Environment

class PinViewModelFactory(
    private val sessionId: String,
    private val environment: Environment,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PinViewModel::class.java)) {
            return PinViewModel(
                sessionId = sessionId,
                environment = environment,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
