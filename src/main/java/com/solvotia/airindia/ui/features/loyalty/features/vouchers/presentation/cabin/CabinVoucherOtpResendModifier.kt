/*
 * Builds the clickable Modifier for resending the OTP: it reuses or creates a
 * MutableInteractionSource through the composer, then hands the incoming modifier, that source and
 * a CabinVoucherOtpResendClick to g_2.a.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import kotlin.jvm.functions.Function3 as n_2
import B.r1_2
import B.s_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.foundation.ClickableKt as g_2
import androidx.compose.ui.Modifier
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.CabinVoucherOtpState
import androidx.compose.foundation.interaction.MutableInteractionSource as o_2

/*
 * Clickable modifier without ripple for the resend OTP action.
 */

class CabinVoucherOtpResendModifier(
    private val cabinVoucherOtpState: CabinVoucherOtpState,
    private val clearOtpScreenAlert: () -> Unit,
    private val reSendOtp: () -> Unit,
) : n_2<Modifier, l_2, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: l_2,
        i: Int,
    ): Modifier {
        val rememberedValue = s_2.e(modifier, "\$this\$composed", composer, 1639428292, -314700963)
        // When s_2.e returns the l_2.a_2.a sentinel, a new source comes from r1_2.i(composer);
        // otherwise the earlier value is cast and reused.
        val interactionSource = (if (rememberedValue == l_2.a_2.a) r1_2.i(composer) else rememberedValue) as o_2
        composer.H()
        // The handler gets the same state and callbacks, so the timer check runs at click time,
        // not when the modifier is built.
        val result = g_2.a(
            modifier,
            interactionSource,
            null,
            false,
            null,
            CabinVoucherOtpResendClick(cabinVoucherOtpState, clearOtpScreenAlert, reSendOtp),
            28,
        )
        composer.H()
        return result
    }
}
