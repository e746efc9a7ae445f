/*
 * Holds mutable error and challenge display state; the defaults mean no error and no challenge
 * shown.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.state

data class AKAMAIState(
    var isError: Boolean = false,
    var errorTitle: String? = null,
    var errorMessage: String? = null,
    var challengeContext: String? = null,
    var showChallenge: Boolean = false
)
