/*
 * Pairs a category name with its id, which starts at 0.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import androidx.room.PrimaryKey

data class ConcessionCategory(
    @PrimaryKey(autoGenerate = true)
    var categoryId: Int = 0,
    val category: String? = null,
)
