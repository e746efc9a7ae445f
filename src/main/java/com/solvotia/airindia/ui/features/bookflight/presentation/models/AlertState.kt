package com.solvotia.airindia.ui.features.bookflight.presentation.models

/**
 * Alert with a message id and an action run on confirm
 */
data class AlertState(
    val message: Int,
    val onConfirmClick: () -> Unit = {}
)
