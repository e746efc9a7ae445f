package obrelia.detail

import app.pager.PagerTitleWithContent

// Content type lookup for the lazy list items: reads the item, yields no content type.
@Suppress("ClassNaming")
class ListItemLookupLambda(
    private val items: List<PagerTitleWithContent>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The read still throws IndexOutOfBoundsException when index is outside items.
        items[index]
        return null
    }
}
