/*
 * Wraps a concession-change callback as an arity-one function object whose invoke hands each
 * ConcessionDetails straight to that callback and adds no logic of its own.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import kotlin.jvm.internal.Lambda

internal class ConcessionChangeListener3(
  private val onConcessionItemChanged: (ConcessionDetails) -> Unit) :
  Lambda<Unit>(1), (ConcessionDetails) -> Unit {
  override fun invoke(concessionDetails: ConcessionDetails) {
    onConcessionItemChanged(concessionDetails)
  }

}
