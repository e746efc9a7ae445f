package app.createaccount.ui

import kotlin.jvm.functions.Function3 as n_2
import androidx.compose.material3.ButtonColors as b0_2
import N0.c0
import androidx.compose.runtime.Updater as E1_2
import androidx.compose.runtime.SkippableUpdater as b1_2
import androidx.compose.runtime.Composer as l_2
import android.content.Context
import app.typography.AppColors
import app.ui.button2.OutlinedButton
import buttonstyle.ButtonColors
import buttonstyle.ButtonShape
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.EmailVerificationEvent
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import androidx.compose.foundation.layout.ColumnScope as s_2
import unnamed.ComposableInvoker
import unnamed.LayoutHelper

/**
 * Draws the resend-email button and then the call with 24. canResend is a constructor value, so a
 * new value takes effect only when this content is built again.
 */
internal class EmailVerificationVisibilityContent(
    private val context: Context,
    private val canResend: Boolean,
    private val onEvent: (EmailVerificationEvent) -> Unit

) : n_2<s_2, l_2, Int, Unit> {

    override fun invoke(
        p1: s_2,
        p2: l_2,
        p3: Int
    ) {
        p2.e(-483455358)
        val modifier = androidx.compose.ui.e_2.a_2.b

        val rowPolicy = w0.q_2.a(w0.d_2.c, b1.b_2.a_2.m, p2)
        p2.e(-1323940314)
        val compositeKeyHash = p2.E()
        val compositionLocalMap = p2.B()
        val localMap = w1.e_2.a_2.b_4
        val resendEmailButton = u1.u_2.c(modifier)
        if (p2.v() !is P0.e_2<*>) {
            P0.i_2.h()
        }
        p2.r()
        if (p2.m()) {
            p2.w(localMap)
        } else {
            p2.C()
        }
        E1_2.b(p2, rowPolicy, w1.e_2.a_2.f_3)
        E1_2.b(p2, compositionLocalMap, w1.e_2.a_2.e_4)
        val setCompositeKeyHash: w1.e_2.a_2.a = w1.e_2.a_2.i

        // This runs whenever p2.m() is true, even if the hashes match. Otherwise it runs only when
        // p2.f() differs from the hash read above.
        if (p2.m() || p2.f() != compositeKeyHash) {
            ComposableInvoker.updateCompositeKeyHash(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
        }
        LayoutHelper.invokeAndEmit(0, resendEmailButton, b1_2(p2), p2, 2058660585)

        val resendEmailButtonModifier = androidx.compose.foundation.layout.i_2.g(modifier, 1.0f)

        val resendButtonText = B1.e_2.b(2131887899, p2)
        val resendButtonShape = s0.q_2.a(1, aiRedR500)
        val borderStroke: s0.p_2 = resendButtonShape
        val buttonShape = ButtonShape(null, borderStroke, 1)
        p2.e(-1207298989)
        val containerColor = AppColors.buttonHighlight
        val fontFamilyHolder: w0.u0_2 = c0.a
        val c = AppColors.buttonContainer

        // AppColors.buttonContainer goes in both the first and third positions.
        val buttonColors: b0_2 = c0.a(c, AppColors.buttonContent, c, AppColors.buttonDisabledContent, p2, 0)
        val buttonColors2 = ButtonColors(
            containerColor,
            buttonColors,
            null
        )
        p2.H()
        // Captures context, canResend and onEvent as they are now. A click never sees a canResend
        // value set later.
        val buttonClickAction: () -> Unit = ResendEmailClickAction(
            context = context,
            canResend = canResend,
            onEvent = onEvent
        )
        // The arguments are positional and several nulls sit next to each other, so moving one
        // changes its meaning without a compile error.
        OutlinedButton(
            resendEmailButtonModifier,
            buttonShape,
            null,
            buttonColors2,
            false,
            resendButtonText,
            0.0f,
            null,
            null,
            buttonClickAction,
            p2,
            4166,
            468
        )

        w0.H0_2.a(
            androidx.compose.foundation.layout.i_2.i(modifier, 24), p2
        )
        // These trailing calls and the calls opening the block match SubtitleContent step for
        // step, so a change to this sequence usually belongs in both.
        p2.H()
        p2.I()
        p2.H()
        p2.H()
    }
}
