package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.PromoCodeComponentKt
import com.solvotia.airindia.ui.ui.theme.aiGray100
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import app.ui.lottie.GradientDividerKt
import app.ui.lottie.SpacerKt

/**
 * Bottom section of the booking form. It holds a gradient divider, a 12 gap, then a row with the
 * promo code field and, when shown, the concession field.
 */
internal class PromoAndConcessionContent(
    private val uiState: BookFlightUIState,
    private val onPromoCodeChanged: Function1<String?, Unit>,
    private val showPromoCode: MutableState<Boolean>,
    private val showConcessionBottomSheet: MutableState<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Each start call in this method is matched by an end call at the bottom, in reverse
        // order. The composer needs starts and ends to balance, so keep them paired when editing.
        composer.startReplaceableGroup(-483455358)
        val modifier = Modifier.Companion
        val columnHelper = ColumnKt.columnMeasurePolicy(
            Arrangement.Top,
            Alignment.Start,
            composer
        )
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.currentCompositeKeyHash
        val localMap = composer.currentCompositionLocalMap
        val composeNodeConstructor = ComposeUiNode.Constructor
        val lambdaFactory = LayoutKt.modifierMaterializerOf(modifier)
        // Layout nodes need the UI applier. Any other applier is reported as an error before a
        // node is created.
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created on the first composition. Later passes reuse the existing node.
        if (composer.inserting) {
            composer.createNode(composeNodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnHelper, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only on insertion or when it has changed since the
        // last pass.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        lambdaFactory.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        GradientDividerKt.GradientDivider(
            Brush.horizontalGradient(
                listOf(
                    aiTransparent,
                    aiGray100,
                    aiTransparent
                )
            ),
            composer,
            6,
            0
        )
        SpacerKt.VerticalSpacer(12, composer, 6)
        val arrangementHelper = Arrangement.spacedBy(8.dp)
        val verticalAlignment = Alignment.CenterVertically
        // The row spaces its children 8 dp apart and centres them vertically.
        composer.startReplaceableGroup(693286680)
        val rowHelper = RowKt.rowMeasurePolicy(arrangementHelper, verticalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash2 = composer.currentCompositeKeyHash
        val localMap2 = composer.currentCompositionLocalMap
        val lambdaFactory2 = LayoutKt.modifierMaterializerOf(modifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(composeNodeConstructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowHelper, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap2, setCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
            composer.updateRememberedValue(compositeKeyHash2)
            composer.apply(compositeKeyHash2, setCompositeKeyHash)
        }
        lambdaFactory2.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val rowScope = RowScopeInstance
        val concession = uiState.flightBookingDetails.concessionDetails
        val value = concession?.title
        // The concession slot shows only when the state enables it and the concession has a title.
        // A concession with no title stays hidden.
        val booleanValue = uiState.showConcession && value != null
        // The promo code field is dimmed while the concession field is shown beside it
        val targetAlpha = if (booleanValue) 0.5f else 1.0f
        val easing = EasingKt.LinearEasing
        // Moves linearly toward the target over 500 ms. While running, the value stays between 0.5
        // and 1.0.
        val alphaAnimState = AnimateAsStateKt.animateFloatAsState(
            targetAlpha,
            TweenSpec<Float>(500, 0, easing),
            "",
            null,
            composer,
            3072,
            20
        )
        val alpha = alphaAnimState.value

        // The animated value is used as the promo field's weight. At 1.0 the field fills the row
        // alone. At 0.5 it sits beside the concession field's fixed 0.5, so each takes half the
        // row.
        val promoCodeModifier = with(rowScope) { modifier.weight(alpha, true) }

        val promoCode = uiState.flightBookingDetails.promoCode
        composer.startReplaceableGroup(592739385)
        // Remembered once with no change check, so this handler keeps the first showPromoCode
        // state object it was given.
        var showPromoAction = composer.rememberedValue()
        val empty = Composer.Empty
        if (showPromoAction === empty) {
            showPromoAction = ShowPromoCodeAction(showPromoCode)
            composer.updateRememberedValue(showPromoAction)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(592739538)
        val callbacksInvalid = composer.changed(onPromoCodeChanged)
        var invoke = composer.rememberedValue()
        // Rebuilt when the callback instance changes, so clearing always reports to the current
        // callback.
        if (callbacksInvalid || invoke === empty) {
            invoke = ClearPromoCodeAction(onPromoCodeChanged)
            composer.updateRememberedValue(invoke)
        }
        composer.endReplaceableGroup()
        PromoCodeComponentKt.PromoCodeComponent(
            promoCodeModifier,
            promoCode,
            showPromoAction as Function0<Unit>,
            invoke as Function0<Unit>,
            composer,
            384,
            0
        )

        val concessionModifier = with(rowScope) { modifier.weight(0.5f, true) }

        val concessionTitle = value
        // Visibility uses the same condition as the promo field's target weight, so both change
        // together.
        AnimatedVisibilityKt.AnimatedVisibility(
            rowScope,
            booleanValue,
            concessionModifier,
            null,
            null,
            null,
            ComposableLambdaKt.composableLambda(
                composer,
                1071917552,
                ConcessionContent(concessionTitle, showConcessionBottomSheet)
            ),
            composer,
            1572870,
            28
        )

        // Closes the row, then the column
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

}
