package app.obrelia

import androidx.lifecycle.ViewModel
import mytrip.MyTripUseCaseProvider
import com.solvotia.airindia.ui.features.obrelia.core.models.AddObreLiaState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

internal class AddObreLiaViewModel(
    val myTripUseCaseProvider: MyTripUseCaseProvider,
) : ViewModel() {
    /**
     * This scope runs on the IO dispatcher and is not the lifecycle-bound viewModelScope
     * extension.
     */
    internal val viewModelScope = CoroutineScope(Dispatchers.IO)

    /**
     * This holds the entered PNR and last name that addOrRefreshTrip reads.
     */
    private val _state = MutableStateFlow(AddObreLiaState())
    val state = _state

    override fun onCleared() {
        viewModelScope.cancel()
        super.onCleared()
    }

    // True when every character is a letter or a digit; an empty string also passes.
    fun isAlphanumeric(value: String): Boolean =
        value.all { it.isLetter() } || value.all { it.isLetterOrDigit() }
}
