/*
 * Key function that returns null for every item.
 */
package com.bratano.aicomponents.filter

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(obj: Any?): Nothing? {
        return null
    }
}
