package app.calendar.ui

import calendar.Week

class ContentTypeMapper(
    private val d: List<Week>,
) : Function1<Int, Any?> {

    // Week rows all share the default (null) content type
    override fun invoke(value: Int): Any? {
        val index = value.toInt()
        // Indexing still throws for an index outside the week list.
        d[index]
        return null
    }

}
