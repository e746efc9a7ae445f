/*
 * Caches a composable lambda for the profile edit button's content, so the loyalty profile screen
 * reuses one instance of it. The lambda wraps ProfileEditButtonContent, which draws a padded red
 * icon followed by a red label styled with the theme's buttonSmall typography.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltyprofile

import kotlin.jvm.functions.Function3 as n_2

import androidx.compose.ui.res.PainterResources_androidKt as b_2

import androidx.compose.material3.IconKt as O2_2
import androidx.compose.material3.TextKt as U5_2

import androidx.compose.runtime.Composer as l_2

import androidx.compose.runtime.internal.ComposableLambdaImpl as a_2

import androidx.compose.foundation.layout.PaddingKt as g_2
import androidx.compose.ui.Modifier as e_2

import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.AITypographyKt
import com.solvotia.airindia.ui.ui.theme.ColorKt

import w0.C0_2

object `ComposableSingletons$LoyaltyProfileScreenKt` {
    /**
     * The lambda is created once when the object initialises. Its setter is private, so other code
     * can read it but not replace it.
     */
    internal var lambda_1: n_2<C0_2, l_2, Int, Unit> =
        a_2(-119242814, ProfileEditButtonContent, false) as n_2<C0_2, l_2, Int, Unit>
        private set
}

// Content of the outlined edit button: an icon followed by the label, both in red.
private object ProfileEditButtonContent : n_2<C0_2, l_2, Int, Unit> {
    override operator fun invoke(scope: C0_2, composer: l_2, changed: Int) {
        // Mask 0x51 keeps bits 0, 4 and 6 of changed. Drawing is skipped only when the masked
        // value is exactly 16 and composer.s() is true.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.z()
        } else {
            val icon = b_2.a(2131231979, composer)
            O2_2.a(
                3512,
                0,
                ColorKt.getAiRedR500(),
                composer,
                g_2.j(e_2.a_2.b, 0f, 0f, 10f, 0f, 11),
                icon,
                null
            )
            val label = B1.e_2.b(2131888027, composer)
            // If the value returned for getAITypography() is not an AICustomTypography, the cast
            // throws ClassCastException.
            val buttonSmall = (composer.u(AITypographyKt.getAITypography()) as AICustomTypography).buttonSmall
            U5_2.b(
                label, null, ColorKt.getAiRedR500(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                buttonSmall, composer, 384, 0, 65530
            )
        }
    }
}
