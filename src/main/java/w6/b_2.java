/*
 * Composable-style helper that remembers an animatable and a boolean state and derives a playback
 * speed from the system animator duration scale. It then launches an effect that drives the
 * animatable for the given composition and iteration count.
 */
package w6;

import androidx.room.util.StringUtil;

import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.runtime.EffectsKt;
import P0.l_2$a_2$a;
import androidx.compose.runtime.State;

import android.content.Context;
import android.provider.Settings;

import org.jetbrains.annotations.NotNull;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class b_2 {
    @NotNull
    public static final c_2 a(s6.b_2 composition, int iterations, P0.l_2 composer) {
        composer.e(-180607681);
        j_2 cancellationBehavior = j_2.Immediately;
        // Zero or negative iterations throw IllegalArgumentException before anything is
        // remembered.
        if (iterations <= 0) {
            throw new IllegalArgumentException(Pf.g_2.f("Iterations must be a positive number (", iterations, ").").toString());
        }
        if (Float.isInfinite(1.0f) || Float.isNaN(1.0f)) {
            throw new IllegalArgumentException(new StringBuilder("Speed must be a finite number. It is ").append(1.0f).append('.').toString().toString());
        }
        Object objRemember = A5.d_2.c(composer, -610207901, -3687241);
        l_2$a_2$a composerEmpty = P0.l_2.a_2.a;
        // A new g_2 is created and stored only when the remembered slot holds the empty marker.
        // Otherwise the stored object is reused as the animatable.
        if (objRemember == composerEmpty) {
            objRemember = new g_2();
            composer.D(objRemember);
        }
        composer.H();
        c_2 lottieAnimatable = (c_2) objRemember;
        Object objRememberedValue = StringUtil.c(composer, -3687241);
        if (objRememberedValue == composerEmpty) {
            objRememberedValue = P0.i_2.i(true, StructuralEqualityPolicy.a);
            composer.D(objRememberedValue);
        }
        composer.H();
        State mutableState = (State) objRememberedValue;
        composer.e(-180606834);
        // The context is used only to read the global animator duration scale. A scale of 2.0
        // gives a speed of 0.5, and an absent setting defaults to 1.0, which gives a speed of 1.0.
        Context context = (Context) composer.u(AndroidCompositionLocals_androidKt.b_4);
        ThreadLocal threadLocal = F6.i_2.a;
        // Speed follows the system animator duration scale.
        float animatorSpeed = 1.0f / Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f);
        composer.H();
        // Speed and iterations go both into the key array and into the a_2 instance.
        EffectsKt.g(new Object[]{composition, true, null, animatorSpeed, iterations}, new a_2(true, true, lottieAnimatable, composition, iterations, false, animatorSpeed, null, cancellationBehavior, false, mutableState, null), composer);
        composer.H();
        return lottieAnimatable;
    }
}
