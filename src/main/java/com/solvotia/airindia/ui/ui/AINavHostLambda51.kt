/*
 * A stateless callback that does nothing; one shared INSTANCE serves every caller needing a no-op
 * action.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.internal.Lambda

internal class AINavHostLambda51 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = AINavHostLambda51()
    }
}
