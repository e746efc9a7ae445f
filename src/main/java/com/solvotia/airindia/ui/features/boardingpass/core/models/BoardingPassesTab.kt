/*
 * Groups the boarding passes of one origin-to-destination leg with its operating carrier.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

data class BoardingPassesTab(
    val boardingPasses: List<BoardingPasses>?,
    val destinationCode: String?,
    val operatedBy: String?,
    val originCode: String?
)
