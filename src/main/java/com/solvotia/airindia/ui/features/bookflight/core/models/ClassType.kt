package com.solvotia.airindia.ui.features.bookflight.core.models

/**
 * className and classValue default to an empty string but still accept null; a copy() starts with
 * selected = false.
 */
data class ClassType(
    val classIndex: Int? = null,
    val classId: Int? = null,
    val className: String? = "",
    val classValue: String? = "",
    val image: String? = null
) {
    // UI selection state; not part of equals, hashCode, toString or copy
    var selected: Boolean = false
}
