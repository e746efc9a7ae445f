/*
 * Casts the argument to Number and returns toInt(), so 2.9 gives 2. A null or non-numeric argument
 * throws.
 */
package aeye.scanresult

object IntUnboxer : Function1<Any?, Int> {
    override fun invoke(it: Any?): Int {
        return (it as Number).toInt()
    }
}
