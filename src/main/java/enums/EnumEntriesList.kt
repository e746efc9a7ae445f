/*
 * A read-only list over a fixed array of enum constants that finds elements by their ordinal
 * instead of scanning the array.
 */
package enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int get() = entries.size
    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * Treats the element's ordinal as its only possible position and returns it only if the array
     * holds that same instance there. An out-of-range ordinal or a different instance gives -1.
     * For example, the constant with ordinal 2 returns 2 if it sits at index 2.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * indexOf never looks past the ordinal slot, so the last index is the same as the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }
}
