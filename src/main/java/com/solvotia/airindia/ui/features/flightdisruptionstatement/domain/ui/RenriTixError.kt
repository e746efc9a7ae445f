package com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui

/** Why the statement could not be sent. */
enum class RenriTixError {
    NETWORK_ERROR,
    INVALID_FOR_DISRUPTION,
}

/** Why the flight could not be verified for a statement. */
enum class DisruptionLoadError {
    NETWORK_ERROR,
    DISRUPTION_UNAVAILABLE,
}
