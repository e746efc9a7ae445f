/*
 * Enumerates the two boarding-pass tab choices, active and expired.
 */
package com.solvotia.airindia.ui.core.helper.enums

enum class BoardingPassTabs {
    ACTIVE_FLIGHTS,
    EXPIRED
}
