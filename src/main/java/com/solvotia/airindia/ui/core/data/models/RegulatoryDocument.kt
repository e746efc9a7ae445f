/*
 * A mutable document type and number pair, both null until set.
 */
package com.solvotia.airindia.ui.core.data.models

data class RegulatoryDocument(
    var documentType: String? = null,
    var number: String? = null,


    ) {
    override fun toString(): String {
        return "RegulatoryDocument(documentType=$documentType, number=$number)"
    }
}
