/*
 * Holds the scanner screen's state; isError defaults to false.
 */
package com.solvotia.airindia.ui.core.scanner.presentation.state

data class ScannerUIState(
    val isError: Boolean = false,
)
