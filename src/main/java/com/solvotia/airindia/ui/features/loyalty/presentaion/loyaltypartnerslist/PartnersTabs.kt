/*
 * Emits one tab per partner title, plus the coroutine that a tab click launches. Each tab's
 * selected flag, background colour and text style come from comparing its index with the UI
 * state's selectedPartnerIndex. A click launches PartnersScrollToTop in the supplied scope, which
 * scrolls listState to its first item, and then passes the tab's index to
 * onUpdatePartnerSelectedIndex. The launch call does not wait for the scroll to finish.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import kotlinx.coroutines.CoroutineScope as K_2

import androidx.compose.material3.TextKt as U5_2
import androidx.compose.material3.TabRowKt as h5_2

import androidx.compose.runtime.Composer as l_2

import X0.b_2

import androidx.compose.foundation.BackgroundKt as c_2
import androidx.compose.foundation.layout.PaddingKt as g_2
import androidx.compose.foundation.layout.SizeKt as i_2
import androidx.compose.ui.Modifier as e_2

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.ColorKt

import androidx.compose.ui.draw.ClipKt as h_2

import h1.B0_2

import kotlin.ResultKt as p_2

import kotlin.coroutines.Continuation as a_2

import x0.G_2

// One tab per partner title; the selected tab is highlighted and uses a stronger text style.
private class PartnersTabs(
    private val tabTitles: List<String>,
    private val uiState: LoyaltyLandingUiState,
    private val coroutineScope: K_2,
    private val onUpdatePartnerSelectedIndex: (Int) -> Unit,
    private val listState: G_2
) : (l_2, Int) -> Unit {

    override operator fun invoke(composer: l_2, changed: Int) {
        // Tabs are emitted only when this check fails. For example, changed = 6 gives 6 and 0xb =
        // 2, which passes the mask test. Changed = 0 or 4 gives 0, so those values always emit.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.z()
        } else {
            // The index serves both as the tab's position and as the value sent to the callback,
            // so the titles must be in the same order as the partners that selectedPartnerIndex
            // refers to.
            tabTitles.forEachIndexed { it, string ->
                h5_2.b(
                    uiState.selectedPartnerIndex == it,
                    {
                        // Scroll the partner list back to the top before switching the selection
                        Kf.g_2.b(coroutineScope, null, null, PartnersScrollToTop(listState, null), 3)
                        // This runs as soon as the launch call returns, not after the scroll has
                        // completed.
                        onUpdatePartnerSelectedIndex(it)
                    },
                    i_2.i(
                        c_2.b(
                            h_2.a(
                                g_2.f(e_2.a_2.b, 5f),
                                E0.g_2.a(50)
                            ),
                            if (uiState.selectedPartnerIndex == it)
                                ColorKt.getAiSelected() else ColorKt.getAiGreyG100(),
                            B0_2.a
                        ),
                        35f
                    ),
                    false,
                    b_2.b(composer, -1617780749, { titleComposer: l_2, titleChanged: Int ->
                        if ((titleChanged and 0xb) == 2 && titleComposer.s()) {
                            titleComposer.z()
                        } else {
                            // The selected tab uses subTitleMN and every other tab uses bodyS. If
                            // the looked-up value is not an AICustomTypography, the cast throws
                            // ClassCastException.
                            val textStyle = if (uiState.selectedPartnerIndex == it)
                                (Pf.g_2.c(titleComposer, -166468084) as AICustomTypography).subTitleMN
                            else
                                (Pf.g_2.c(titleComposer, -166468047) as AICustomTypography).bodyS
                            titleComposer.H()
                            U5_2.b(
                                string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                textStyle, titleComposer, 0, 0, 65534
                            )
                        }
                    }),
                    null,
                    ColorKt.getAiWhite(),
                    ColorKt.getAiBlack(),
                    null,
                    composer,
                    14180352,
                    296
                )
            }
        }
    }

}

// Coroutine that scrolls the partner list to its first item.
private class PartnersScrollToTop(
    private val listState: G_2,
    completion: a_2<in PartnersScrollToTop>?
) : tf.i_2(2, completion as a_2<Any?>?), Function2<K_2, a_2<in Unit>, Any?> {
    /**
     * Resume point of the state machine: 0 before the scroll call and 1 after it has been issued.
     * Any other value is rejected as an illegal resume.
     */
    private var label = 0

    /**
     * Each call yields a fresh instance starting at label 0 and sharing the same listState, so
     * every launch runs the scroll from the beginning.
     */
    override fun create(value: Any?, completion: a_2<*>): a_2<Unit> =
        PartnersScrollToTop(listState, completion as a_2<in PartnersScrollToTop>) as a_2<Unit>

    /**
     * Builds a new instance and starts it immediately with a Unit result.
     */
    override fun invoke(scope: K_2, completion: a_2<in Unit>): Any? =
        (create(scope, completion) as PartnersScrollToTop).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any): Any? {
        val suspended = sf.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                p_2.b(result)
                // The label is set to 1 before the scroll call, so that a resume after suspension
                // lands in branch 1.
                label = 1
                // If the call returns the suspension marker, control goes back to the caller and
                // the coroutine later resumes in branch 1. Otherwise it falls through and
                // completes at once.
                if (listState.f(0, 0, this) === suspended) {
                    return suspended
                }
            }
            // Resumption after the scroll suspended: the result is passed through p_2.b and the
            // coroutine then finishes with Unit.
            1 -> p_2.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
