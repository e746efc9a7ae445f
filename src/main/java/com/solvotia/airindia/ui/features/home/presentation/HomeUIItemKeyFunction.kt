package com.solvotia.airindia.ui.features.home.presentation

/**
 * Lazy list item key function - maps an index to the key of the item at that index.
 */
internal class HomeUIItemKeyFunction(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    
    /**
     * Throws when index falls outside items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
