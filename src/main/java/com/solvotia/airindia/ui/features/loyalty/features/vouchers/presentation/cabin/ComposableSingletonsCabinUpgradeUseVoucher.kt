/*
 * Keeps one composable lambda, made in the object's init, that takes an r_2 receiver, reads a
 * string resource, uppercases it and passes it with a modifier, aiGreyG900 and the subTitleSN
 * typography value to U5_2.b.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import kotlin.jvm.functions.Function3 as n_2
import androidx.compose.ui.res.StringResources_androidKt as e_2
import androidx.compose.material3.TextKt as U5_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.internal.ComposableLambdaImpl as a_2
import androidx.compose.foundation.layout.PaddingKt as g_2
import androidx.compose.ui.Modifier
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import java.util.Locale
import w0.r_2

object ComposableSingletonsCabinUpgradeUseVoucher {
    /**
     * Assigned only in init, so every reader gets the same instance.
     */
    internal val lambda_1: n_2<r_2, l_2, Int, Unit>

    init {
        lambda_1 = a_2(
            1195149671,
            { cardScope: r_2, composer: l_2, i: Int ->
                if ((i and 0x51) == 16 && composer.s()) {
                    composer.z()
                } else {
                    // Locale.ROOT keeps the uppercasing independent of the device locale, so
                    // letters such as i map the same everywhere.
                    val text = e_2.b(2131887619, composer).uppercase(Locale.ROOT)
                    val modifier = g_2.f(Modifier, 8)
                    // The composer.u result is cast to AICustomTypography; any other type throws
                    // ClassCastException.
                    val subTitleSN = (composer.u(AITypography) as AICustomTypography).subTitleSN
                    U5_2.b(
                        text, modifier, aiGreyG900, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        subTitleSN, composer, 432, 0, 65528,
                    )
                }
            },
            false,
        )
    }
}
