/*
 * Mapper that ignores its argument and always returns null; NullInstance is one shared instance.
 */
package app.mytrip.ui

class NullResultMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val NullInstance: NullResultMapper = NullResultMapper()
    }
}
