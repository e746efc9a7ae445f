/*
 * Holds a single state flow for the success screen and fills it once, at construction, with the
 * minor count from the use case provider.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.MinorSuccessState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MinorSuccessViewModel(
    private val getMinorUseCase: GetMinorUseCaseProvider
) : ViewModel() {
    private val _uiState = MutableStateFlow(MinorSuccessState())
    val uiState: StateFlow<MinorSuccessState> = _uiState

    init {
        getMinorCount()
    }

    fun getMinorCount() {
        viewModelScope.launch {
            // The count is passed by position as the first argument of copy, so it replaces
            // whichever field the state declares first and keeps all others as they were.
            _uiState.update { it.copy(getMinorUseCase.getMinorCount()) }

        }

    }
}
