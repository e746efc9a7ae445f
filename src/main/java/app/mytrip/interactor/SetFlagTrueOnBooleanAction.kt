/*
 * Acts as a callback taking a Boolean and sets the shared flag to true whatever value arrives.
 */
package app.mytrip.interactor

import androidx.compose.runtime.MutableState

class SetFlagTrueOnBooleanAction(

    private val flag: MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(unused: Boolean) {

        flag.value = true
    }

}
