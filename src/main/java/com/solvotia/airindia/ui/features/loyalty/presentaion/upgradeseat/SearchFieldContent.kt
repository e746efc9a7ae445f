/*
 * Composes a search field bound to the searchText state. On each pass it reads the text through
 * UpgradeSearchTextState and gathers a modifier, the placeHolder style, keyboard options and
 * colours from OutlinedTextFieldDefaults. It passes these to K5_2.b with a remembered callback
 * that writes edits back to searchText. The trailing content is a nested composable lambda that
 * reads the text again and picks between two N2_2.a calls: one with an empty action when the text
 * is empty, and one whose remembered action writes an empty string.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import F0.X_2
import Ka.a_2
import N0.K5_2
import N0.N2_2
import androidx.compose.material3.OutlinedTextFieldDefaults as w5_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.State as q0_2
import X0.b_2
import androidx.compose.foundation.layout.SizeKt as i_2
import androidx.compose.ui.Modifier as e_2
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey

class SearchFieldContent(
    private val searchText: q0_2<String>,
) : Function2<l_2, Int, Unit> {
    override fun invoke(
        composer: l_2,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip: leave the group as it is
        if ((changed and 11) == 2 && composer.s()) {
            composer.z()
        } else {
            val modifier = i_2.g(e_2.a_2.b, 1f)
            // The shown text comes from searchText on every pass. The icon lambda below reads the
            // state again itself rather than using this copy.
            val text = UpgradeSearchTextState.read(searchText)
            val textStyle = composer.u(aITypography).placeHolder
            val keyboardOptions = X_2.a(0, 7, 23)
            val colors = w5_2.d(
                a_2.a,
                aiGrey,
                0L,
                a_2.c,
                a_2.c,
                a_2.c,
                0L,
                null,
                a_2.c,
                a_2.c,
                0L,
                0L,
                composer,
                2147477388,
            )
            // Remembered value-change callback, created once per composition slot
            composer.e(-1275085787)
            var onValueChange = composer.f()
            // Only an empty slot builds a new lambda. Later passes reuse the stored one, so K5_2.b
            // receives the same instance each time.
            if (onValueChange === l_2.a_2.a) {
                onValueChange = { value: String ->
                    UpgradeSearchTextState.writeSearchText(searchText, value)
                }
                composer.D(onValueChange)
            }
            composer.H()
            K5_2.b(
                text,
                onValueChange as (String) -> Unit,
                modifier,
                false,
                false,
                textStyle,
                null,
                `ComposableSingletons$UpgradeFormScreenKt`.INSTANCE.`getLambda_1$app_production`(),
                null,
                b_2.b(composer, -1969572230, { iconComposer: l_2, iconChanged: Int ->
                    if ((iconChanged and 11) == 2 && iconComposer.s()) {
                        iconComposer.z()
                    } else if (UpgradeSearchTextState.read(searchText).isEmpty()) {
                        iconComposer.e(-1861005898)
                        // Its first argument is an empty lambda, so nothing runs from this branch,
                        // unlike the clear action in the other branch.
                        N2_2.a(
                            { },
                            null,
                            false,
                            null,
                            null,
                            `ComposableSingletons$UpgradeFormScreenKt`.INSTANCE.`getLambda_2$app_production`(),
                            iconComposer,
                            196614,
                            30,
                        )
                        iconComposer.H()
                    } else {
                        iconComposer.e(-1861005326)
                        // Remembered clear callback
                        iconComposer.e(-1861005305)
                        var onClear = iconComposer.f()
                        // Built once and then reused. Running it writes an empty string through
                        // UpgradeSearchTextState, after which an empty read selects the first
                        // branch.
                        if (onClear === l_2.a_2.a) {
                            onClear = {
                                UpgradeSearchTextState.writeSearchText(searchText, "")
                            }
                            iconComposer.D(onClear)
                        }
                        val clear = onClear as () -> Unit
                        // Closes only the inner group opened for the clear callback. The branch
                        // group stays open until after the N2_2.a call.
                        iconComposer.H()
                        N2_2.a(
                            clear,
                            null,
                            false,
                            null,
                            null,
                            `ComposableSingletons$UpgradeFormScreenKt`.INSTANCE.`getLambda_3$app_production`(),
                            iconComposer,
                            196614,
                            30,
                        )
                        iconComposer.H()
                    }
                }),
                null,
                null,
                null,
                false,
                null,
                keyboardOptions,
                null,
                false,
                0,
                0,
                null,
                null,
                colors,
                composer,
                817889712,
                0,
                0,
                4160856,
            )
        }
    }
}
