package app.home.mandapa

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs

/**
 * Identity function for legs (returns the leg itself).
 */
internal object LegsIdentityFunction : (Legs) -> Legs {
    override fun invoke(p1: Legs): Legs {
        // Returns the given instance itself; no copy is made.
        return p1
    }
}
