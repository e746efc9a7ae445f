/*
 * Marks the source of a BookFlightExternalData, which parcels it by name.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.models

enum class FromScreen {
    NOTIFICATION,OTHER
}
