/*
 * Does the same conversion as IntUnboxer: a Number becomes its truncated Int, and anything else
 * throws.
 */
package aeye.scanresult

object IntUnboxerAlt : Function1<Any?, Int> {
    override fun invoke(it: Any?): Int {
        return (it as Number).toInt()
    }
}
