package com.solvotia.airindia.ui.features.boardingpass.core.models

/**
 * Not a data class, so equality is by reference; the list is non-null.
 */
class BoardingPassData(
    val boardingPassesTabList: List<BoardingPassesTab>
)
