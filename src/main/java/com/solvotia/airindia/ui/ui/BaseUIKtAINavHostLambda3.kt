package com.solvotia.airindia.ui.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import q0.E_2
import q0.i0_2
import q0.n_2
import r0.m_2
import app.runtime.j_2

internal object BaseUIKtAINavHostLambda3 :
    Lambda<i0_2?>(
        1,
    ),
    Function1<n_2<j_2>, i0_2?> {
    /**
     * Holds no state and ignores its receiver. It builds E_2.f from the same m_2.d(1000, 0, null,
     * 6) arguments the E_2.e entries use.
     */
    override fun invoke(composable: n_2<j_2>): i0_2? = E_2.f(m_2.d(1000, 0, null, 6), 2)
}
