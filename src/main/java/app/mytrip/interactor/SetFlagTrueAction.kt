/*
 * Raises the shared Compose flag to true each time it is invoked.
 */
package app.mytrip.interactor

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(

    private val flag: MutableState<Boolean>

) : () -> Unit {

    override fun invoke() {

        flag.value = true

    }

}
