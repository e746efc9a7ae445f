/*
 * Holds optional Data, defaulting to a freshly built Data() when omitted.
 */
package com.solvotia.airindia.ui.features.home.core.models

data class DiscoverDestinations(
        val data: Data? = Data()
)
