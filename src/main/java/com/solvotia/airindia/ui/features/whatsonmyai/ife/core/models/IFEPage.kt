/*
 * Wraps a single integer id, which is zero when none is given.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models

data class IFEPage(
    val id: Int = 0
)
