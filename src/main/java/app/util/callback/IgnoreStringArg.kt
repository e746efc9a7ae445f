/*
 * A (String) -> Unit callback that ignores its argument.
 */
package app.util.callback

private object IgnoreStringArg: (String) -> Unit{
    override fun invoke(p1: String) {
        //do nothing
    }

}
