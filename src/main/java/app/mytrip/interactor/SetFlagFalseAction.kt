/*
 * Clears the shared Compose flag by setting it to false on each call.
 */
package app.mytrip.interactor

import androidx.compose.runtime.MutableState

class SetFlagFalseAction(

    private val flag: MutableState<Boolean>

) : () -> Unit {

    override fun invoke() {

        flag.value = false

    }

}
