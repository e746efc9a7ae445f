/*
 * Holds a title id and optional subtitle, both mutable after construction.
 */
package com.solvotia.airindia.ui.features.home.core.models

data class WelcomeMessage(
    var titleId: Int,
    var subtitle: String? = null,
)
