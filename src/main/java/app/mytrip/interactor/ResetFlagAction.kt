/*
 * Sets the shared flag to false so that Compose readers of it recompose.
 */
package app.mytrip.interactor

import androidx.compose.runtime.MutableState

class ResetFlagAction(

    private val flag: MutableState<Boolean>

) : () -> Unit {

    override fun invoke() {

        flag.value = false

    }

}
