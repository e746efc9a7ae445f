/*
 * Empty categories hide concessions; otherwise the non-null ones are stored and applied.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.features.bookflight.core.models.CategoryWithConcessionType

internal suspend fun BookFlightViewModel.handleConcessionTypes(
    specialTypeCategories: MutableList<CategoryWithConcessionType?>
) {
    if (specialTypeCategories.isEmpty()) {
        hideConcession()
    } else {
        // A list holding only nulls is not empty, so it arrives here and stores an empty list.
        concessionTypesDetail = specialTypeCategories.filterNotNull()
        updateConcessions()
    }
}
