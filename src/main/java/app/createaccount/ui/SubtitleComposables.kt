package app.createaccount.ui

import kotlin.jvm.functions.Function3 as n_2
import androidx.compose.material3.TextKt as U5_2
import androidx.compose.runtime.Updater as E1_2
import androidx.compose.runtime.SkippableUpdater as b1_2
import androidx.compose.runtime.Composer as l_2
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import androidx.compose.foundation.layout.ColumnScope as s_2
import unnamed.ComposableInvoker
import unnamed.LayoutHelper

internal object SubtitleComposables {

    /**
     * Built once when the object is initialised, from the single SubtitleContent.instance.
     */
    internal val subtitleContent = X0.a_2(
        923504375,
        SubtitleContent.instance,
        false
    )


    /**
     * Has no fields, so the one companion instance serves every call. Draws the subtitle string in
     * aiTextHeadingDark with subtitleLN, then the call with 16.
     */
    internal class SubtitleContent : n_2<s_2, l_2, Int, Unit> {
        override fun invoke(
            p1: s_2,
            p2: l_2,
            p3: Int
        ) {
            p2.e(-483455358)

            val modifier = androidx.compose.ui.e_2.a_2.b

            val columnPolicy = w0.q_2.a(
                w0.d_2.c,
                b1.b_2.a_2.m,
                p2
            )

            p2.e(-1323940314)
            val compositeKeyHash = p2.E()
            val compositionLocalMap = p2.B()
            val localMap = w1.e_2.a_2.b_4


            val materialized = u1.u_2.c(modifier)

            if (p2.v() !is P0.e_2<*>) {
                P0.i_2.h()
            }
            p2.r()

            if (p2.m()) p2.w(localMap) else p2.C()

            E1_2.b(p2, columnPolicy, w1.e_2.a_2.f_3)


            E1_2.b(p2, compositionLocalMap, w1.e_2.a_2.e_4)
            val setCompositeKeyHash: w1.e_2.a_2.a = w1.e_2.a_2.i


            if (p2.m() || p2.f() != compositeKeyHash) {
                ComposableInvoker.updateCompositeKeyHash(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
            }


            LayoutHelper.invokeAndEmit(0, materialized, b1_2(p2), p2, 2058660585)

            val text = B1.e_2.b(2131888082, p2)
            // Throws ClassCastException if the value read for AITypography is not an
            // AICustomTypography.
            val aICustomTypography = (p2.u(AITypography) as AICustomTypography)
            val subtitleL = aICustomTypography.subtitleLN
            U5_2.b(
                text,
                null,
                aiTextHeadingDark,
                0L,
                null,
                null,
                null,
                0L,
                null,
                P1.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                subtitleL,
                p2,
                384,
                0,
                65018
            )

            // Uses 16 here, where the email verification content uses 24.
            w0.H0_2.a(androidx.compose.foundation.layout.i_2.i(modifier, 16), p2)

            p2.H()
            p2.I()
            p2.H()
            p2.H()
        }

        companion object {
            val instance: SubtitleContent = SubtitleContent()
        }
    }
}
