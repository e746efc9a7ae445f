/*
 * String callback that discards its input and changes no state.
 */
package flightstatus.screen

import kotlin.jvm.internal.Lambda

object IgnoreStringCallback: Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
