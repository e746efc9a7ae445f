package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.BookFlightCustomComponentKt

/**
 * Content of the animated concession slot. It is a full-width component showing the concession
 * title, and its two handlers both open the concession sheet.
 */
internal class ConcessionContent(
    private val concessionTitle: String?,
    private val showConcessionBottomSheet: MutableState<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
        val result = StringResources_androidKt.stringResource(2131886554, composer)
        // A null title is passed on as an empty string.
        val concession = concessionTitle ?: ""
        composer.startReplaceableGroup(-1456006036)
        // The handler is kept across recompositions. It is rebuilt only when the state object
        // itself changes or when nothing has been remembered yet.
        var callback2 = composer.changed(showConcessionBottomSheet)
        var callback3 = showConcessionBottomSheet
        var helper = composer.rememberedValue()
        val callback4 = Composer.Empty
        if (callback2 || helper === callback4) {
            val callbackObj = ShowConcessionSheetAction(callback3)
            composer.updateRememberedValue(callbackObj)
            helper = callbackObj
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1456006201)
        // The second handler sits in its own group, so the two remembered values stay in separate
        // slots.
        callback2 = composer.changed(showConcessionBottomSheet)
        callback3 = showConcessionBottomSheet
        var helper2 = composer.rememberedValue()
        if (callback2 || helper2 === callback4) {
            val callbackObj2 = ShowConcessionSheetFromSheetAction(callback3)
            composer.updateRememberedValue(callbackObj2)
            helper2 = callbackObj2
        }
        composer.endReplaceableGroup()
        BookFlightCustomComponentKt.BookFlightCustomComponent_QPuc2h0(
            modifier,
            result,
            false,
            false,
            concession,
            2131231628,
            0L,
            0L,
            helper as Function0<Unit>,
            null,
            helper2 as Function0<Unit>,
            composer,
            6,
            0,
            0x2cc
        )
    }
}
