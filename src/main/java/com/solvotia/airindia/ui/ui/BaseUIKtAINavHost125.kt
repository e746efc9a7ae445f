package com.solvotia.airindia.ui.ui

import q0.E_2
import q0.g0_2
import q0.n_2
import r0.m_2
import app.runtime.j_2

/**
 * Builds the same transition as BaseUIKtAINavHost123 and 127; change them together.
 */
internal object BaseUIKtAINavHost125 : Function1<n_2<j_2>, g0_2> {

    // 1000 ms tween; the remaining arguments are left at their defaults
    override fun invoke(animatedContentScope: n_2<j_2>): g0_2 {
        return E_2.e(m_2.d(1000, 0, null, 6), 0.0f, 2)
    }

}
