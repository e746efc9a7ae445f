/*
 * Wraps a Modifier so that a tap clears focus through the FocusManager and then runs the dismiss
 * callback, with no ripple or press feedback.
 */
package app.otp2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

// Makes a modifier clickable without indication; a click calls the controller first, then the callback.
class ClickableModifierFactory(

    private val controller: FocusManager,

    private val onDismiss: () -> Unit

) {

    @Composable



    operator fun invoke(modifier: Modifier): Modifier {

        // Remembering the source keeps one interaction source across recompositions instead of
        // creating a new one on every call.
        val interactionSource = remember { MutableInteractionSource() }

        return modifier.clickable(

            interactionSource = interactionSource,

            indication = null,

            onClick = {

                controller.clearFocus()

                onDismiss()

            }

        )

    }

}
