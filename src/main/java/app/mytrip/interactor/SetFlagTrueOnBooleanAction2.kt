/*
 * Sets the flag to true on every call without reading the status passed in.
 */
package app.mytrip.interactor

import androidx.compose.runtime.MutableState

class SetFlagTrueOnBooleanAction2(

    private val flag: MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(status: Boolean) {

        flag.value = true
    }

}
