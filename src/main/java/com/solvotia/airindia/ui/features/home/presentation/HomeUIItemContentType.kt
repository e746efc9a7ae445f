package com.solvotia.airindia.ui.features.home.presentation

/**
 * Lazy list content type function - maps an index to the content type of the item at that index.
 */
internal class HomeUIItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    
    /**
     * items must cover every index the list asks for, or this lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
