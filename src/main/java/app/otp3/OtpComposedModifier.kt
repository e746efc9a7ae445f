/*
 * Produces a Modifier for the OTP screen from an untyped three-argument call. It casts the
 * arguments to a Modifier, a Composer and a number, and keeps one MutableInteractionSource across
 * recompositions. It returns the incoming Modifier combined with that source and an
 * OtpResendAction built from the stored context and callbacks.
 */
package app.otp3

import drarador.FeatureCallbacks
import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.OTPVerificationEvent
import kotlin.jvm.functions.Function3 as ComposableFunction3
import unnamed.ComposedScopeHelper

class OtpComposedModifier(
    private val context: Context,
    private val onEvent: (OTPVerificationEvent) -> Unit,
    private val onSupportLink: (String, String) -> Unit
) : ComposableFunction3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These casts throw ClassCastException if the arguments arrive in another order or with
        // other types.
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        ComposedScopeHelper.enterComposed(p3 as Number, modifier, "\$this\$composed", composer, 1639428292)
        composer.e(-314700963)
        // Reuse the remembered interaction source, creating it on first composition
        val remembered = composer.f()
        // Composer.Empty means nothing has been stored yet, so FeatureCallbacks is asked for a new
        // object only in that case.
        val interactionSource = (if (remembered == Composer.Empty) FeatureCallbacks.rememberNewObject(composer) else remembered) as MutableInteractionSource
        composer.H()
        // A new OtpResendAction is built on every call, bound to this object's context, onEvent
        // and onSupportLink.
        val clickableModifier = androidx.compose.foundation.g_2.a(
            modifier,
            interactionSource,
            null,
            false,
            null,
            OtpResendAction(context, onEvent, onSupportLink),
            28
        )
        composer.H()
        return clickableModifier
    }
}
