/*
 * Callable that runs its action only if it was built with dragging false and completed true.
 */
package app.syrirex.components

class ConditionalInvokeAction (private val dragging : Boolean, private val completed : Boolean, private val action : ()->Unit) : ()->Unit {
    override fun invoke()
    {
        if(!dragging )
            if (completed) action()
    }
}
