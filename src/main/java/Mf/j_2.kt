/*
 * Wraps a value a as a result, where a_2 marks closing with an optional Throwable and the shared b
 * instance marks failure. Equality and hash depend only on the wrapped value.
 */
package Mf

class j_2<T>(@JvmField val a: Any?) {

    override fun equals(other: Any?): Boolean = other is j_2<*> && a == other.a

    override fun hashCode(): Int = a?.hashCode() ?: 0

    /**
     * An a_2 payload prints as Closed(...). Any other value prints as Value(...).
     */
    override fun toString(): String = if (a is a_2) a.toString() else "Value($a)"

    class a_2(@JvmField val a: Throwable?) : b_2() {
        override fun equals(other: Any?): Boolean = other is a_2 && a == other.a

        override fun hashCode(): Int = a?.hashCode() ?: 0

        override fun toString(): String = "Closed($a)"
    }

    open class b_2 {
        override fun toString(): String = "Failed"
    }

    companion object {
        @JvmField
        val b = b_2()
    }
}
