/*
 * Defines four constants that identify lounge screens as routes.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation

enum class QuadeTraRoute {
    LOUNGE_FINDER,
    LOUNGE_AMNETIES,
    LOUNGE_FINDER_DETAILS,
    LOUNGE_DETAILS_TRIP,
}
