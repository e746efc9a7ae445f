/*
 * Turns a lazy-list index into a row key by handing ItemKeyFactory that index and the week stored
 * there.
 */
package app.calendar.ui

import calendar.Week

class ItemKeyMapper(
    private val keyFactory: ItemKeyFactory,
    private val weeks: List<Week>
) : Function1<Int, Any> {

    override fun invoke(value: Int): Any {
        return keyFactory.invoke(value, weeks[value]) as Any
    }
}
