/*
 * One measurement as cm and inch text, both mutable and nullable.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

data class Dimensions(
    var cm: String? = null,
    var inch: String? = null
)
