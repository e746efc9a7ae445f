/*
 * Pairs one concession type entity with its class types, and neither may be null.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

data class ConcessionTypeEntityWithClassTypes(
    val concessionTypeEntity: ConcessionTypeEntity,
    val concessionClassTypes: List<ConcessionClassType>,
)
