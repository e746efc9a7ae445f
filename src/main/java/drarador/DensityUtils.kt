/*
 * Stateless helpers that take the density object as a parameter on every call and keep no state.
 * toPackedSize and toPxSize convert between two packed size forms in opposite directions. The
 * other methods wrap a null check with composer calls, apply two setters in a fixed order, and
 * forward errors to a logger.
 */
package drarador

import kotlin.jvm.internal.Intrinsics

import app.codec.Y7_2

object DensityUtils {

    @JvmStatic
    fun toIntPx(value: Float, density: S1.d_2): Int {
        val px = density.r0(value)
        // Infinite sizes saturate instead of rounding.
        return if (px.isInfinite()) Int.MAX_VALUE else Cf.c_2.c(px)
    }

    @JvmStatic
    fun toPackedSize(size: Long, density: S1.d_2): Long {
        val packed: Long
        // A size equal to g1.j_2.c skips conversion and becomes S1.i_2.c. Otherwise g1.j_2.d(size)
        // and g1.j_2.b(size) are each converted with e0, and the two results are combined by
        // F0.M0_2.b.
        if (size != g1.j_2.c) {
            packed = F0.M0_2.b(density.e0(g1.j_2.d(size)), density.e0(g1.j_2.b(size)))
        } else {
            packed = S1.i_2.c
        }
        return packed
    }

    @JvmStatic
    fun spToPx(value: Long, density: S1.d_2): Float {
        // Any value whose S1.q_2.b result fails the S1.r_2.a test against the fixed constant
        // throws IllegalStateException before density is used.
        if (!S1.r_2.a(S1.q_2.b(value), 4294967296L)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        return density.r0(density.K(value))
    }

    @JvmStatic
    fun toPxSize(size: Long, density: S1.d_2): Long {
        val packed: Long
        // This mirrors toPackedSize: S1.i_2.c maps back to g1.j_2.c without conversion.
        if (size != S1.i_2.c) {
            packed = g1.k_2.a(density.r0(S1.i_2.c(size)), density.r0(S1.i_2.b(size)))
        } else {
            packed = g1.j_2.c
        }
        return packed
    }

    @JvmStatic
    fun startGroupsAndRead(modifier: androidx.compose.ui.e_2?, name: String, composer: P0.l_2, key: Int, secondKey: Int): Any? {
        // A null modifier throws here, with name used as the parameter name, so the composer is
        // never touched on null input.
        Intrinsics.checkNotNullParameter(modifier, name)
        composer.e(key)
        composer.e(secondKey)
        return composer.f()
    }

    @JvmStatic
    fun applyNodeSetters(policyTarget: P0.m_2, measurePolicy: u1.J_2, localsTarget: P0.m_2, locals: P0.D0_2): w1.`e_2$a_2$a` {
        P0.E1_2.b(policyTarget, measurePolicy, w1.e_2.a_2.c())
        P0.E1_2.b(localsTarget, locals, w1.e_2.a_2.d())
        return w1.e_2.a_2.b()
    }

    @JvmStatic
    fun logError(message: String, e: Exception, tag: String, level: Int) {
        Y7_2.c(e, StringBuilder(message), tag, level)
    }
}
