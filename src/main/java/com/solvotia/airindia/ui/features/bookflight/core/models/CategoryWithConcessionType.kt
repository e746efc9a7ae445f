/*
 * Pairs one concession category with its concession types, each listing class types.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

data class CategoryWithConcessionType(
    val concessionCategory: ConcessionCategory,
    val concessionTypeEntities: List<ConcessionTypeEntityWithClassTypes>,
)
