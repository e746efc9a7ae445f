/*
 * Builds a shimmering placeholder modifier. The element's measured size is kept in a remembered
 * state, and that width drives an endlessly repeating float animation. The animated value slides
 * the offsets of a three-grey gradient drawn inside an 8-radius rounded shape. ShimmerSizeObserver
 * is created once around the same state and writes each measured size back through setShimmerSize.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import androidx.compose.runtime.ComposablesKt as i_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.State as q0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import animation.DeviceProbe
import animation.MathUtil
import collections.ArrayBuilder
import com.solvotia.airindia.ui.ui.theme.aiGrey1
import com.solvotia.airindia.ui.ui.theme.aiGrey2
import com.solvotia.airindia.ui.ui.theme.aiGrey3
import kotlin.jvm.functions.Function3 as ComposableFunction3
import geometry.OffsetUtils
import graphics.Color2
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.LayoutCoordinates as PlacedLayout
import androidx.compose.runtime.State as CollectedState
import androidx.compose.runtime.SnapshotMutationPolicy as StateEqualityPolicy
import shapes.DpDefaults
import androidx.compose.ui.unit.IntSize as PixelSize
import drarador.DensityUtils

internal object ShimmerEffectComposed : Lambda<Modifier>(3), ComposableFunction3<Modifier, l_2, Int, Modifier> {
    /**
     * IntSize packs the width into the upper 32 bits and the height into the lower 32 bits, so
     * callers shift right by 32 for the width and mask with 4294967295 for the height.
     */
    private fun readShimmerSize(state: q0_2<PixelSize>): Long = state.value.packedValue

    fun setShimmerSize(
        state: q0_2<PixelSize>,
        size: Long,
    ) {
        // The cast throws ClassCastException if the state is read-only, so the state passed in
        // must be mutable.
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<PixelSize>).value = PixelSize(size)
    }

    private fun readShimmerFraction(state: CollectedState<Float>): Float = state.value

    override fun invoke(
        modifier: Modifier,
        composer: l_2,
        changed: Int,
    ): Modifier {
        var rememberedValue = DensityUtils.resolveModifier(modifier, "\$this\$composed", composer, -913623864, -71222928)
        val empty = l_2.a_2.a
        // A zero-sized state is built only when the slot holds the empty marker; otherwise the
        // existing value is reused as the size state.
        if (rememberedValue == empty) {
            rememberedValue = i_2.i(PixelSize(0L), StateEqualityPolicy.INSTANCE)
            composer.D(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val sizeDelegate = rememberedValue as q0_2<PixelSize>
        composer.H()
        // Sweeps the gradient from two widths left of the element to two widths right of it.
        val shimmerFraction =
            DeviceProbe.animateFloat(
                DeviceProbe.rememberTransition("", composer, 0),
                -2f * (readShimmerSize(sizeDelegate) shr 32).toInt(),
                2f * (readShimmerSize(sizeDelegate) shr 32).toInt(),
                MathUtil.repeating(MathUtil.durationSpec(1000, 0, null, 6)),
                "",
                composer,
                28680,
                0,
            )
        val shape = DpDefaults.rounded(8)
        val clipped = e1.h_2.a(modifier, shape)
        val brush =
            h1.s0_2(
                ArrayBuilder.toList(arrayOf(Color2(aiGrey1), Color2(aiGrey2), Color2(aiGrey3))),
                null,
                OffsetUtils.offsetOf(readShimmerFraction(shimmerFraction), 0.0f),
                OffsetUtils.offsetOf(
                    readShimmerFraction(shimmerFraction) + (readShimmerSize(sizeDelegate) shr 32).toInt(),
                    (readShimmerSize(sizeDelegate) and 4294967295L).toInt().toFloat(),
                ),
                0,
            )
        val background = androidx.compose.foundation.c_2.a(clipped, brush, null, 6)
        composer.e(-71222120)
        var rememberedValue2 = composer.f()
        if (rememberedValue2 == empty) {
            rememberedValue2 = ShimmerSizeObserver(sizeDelegate)
            composer.D(rememberedValue2)
        }
        @Suppress("UNCHECKED_CAST")
        val onPositioned = rememberedValue2 as (PlacedLayout) -> Unit
        composer.H()
        val result = androidx.compose.ui.layout.c_2.a(background, onPositioned)
        composer.H()
        return result
    }
}
