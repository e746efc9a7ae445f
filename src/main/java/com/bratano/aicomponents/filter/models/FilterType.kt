/*
 * Holds a filter's content: either a list of groups or an editable number string, both exposed as
 * data.
 */
package com.bratano.aicomponents.filter.models

sealed class FilterType<out T>(val data: T) {

    data class List(val list: kotlin.collections.List<FilterTypes>) :
        FilterType<kotlin.collections.List<FilterTypes>>(data = list)

    data class NumberInputField(var value: String) : FilterType<String>(data = value)
}
