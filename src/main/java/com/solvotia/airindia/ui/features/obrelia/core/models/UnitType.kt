package com.solvotia.airindia.ui.features.obrelia.core.models

/**
 * Unit type for baggage measurement.
 */
enum class UnitType {
    /**
     * Baggage measured in piece count
     */
    PIECE,

    /**
     * Baggage measured in weight units
     */
    WEIGHT
}
