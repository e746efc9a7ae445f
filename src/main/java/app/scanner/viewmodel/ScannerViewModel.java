/*
 * Holds the scanner screen's UI state in a StateFlow that starts from a ScannerUIState built with
 * false.
 */
package app.scanner.viewmodel;

import androidx.lifecycle.ViewModel;

import com.solvotia.airindia.ui.core.scanner.presentation.state.ScannerUIState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class ScannerViewModel extends ViewModel {
    @NotNull
    public final MutableStateFlow<ScannerUIState> mutableUiState = StateFlowKt.MutableStateFlow(new ScannerUIState(false));

    /**
     * Same object as mutableUiState, so a value set through either is seen by collectors of both.
     */
    @NotNull
    public final MutableStateFlow<ScannerUIState> uiState = this.mutableUiState;
}
