/*
 * Pairs an APIs type with a document. The document defaults to an empty RegulatoryDocument rather
 * than null.
 */
package com.solvotia.airindia.ui.core.data.models

data class RegulatoryDetails(
    var regulatoryApisType: String? = null,
    var regulatoryDocument: RegulatoryDocument? = RegulatoryDocument(),
) {
    override fun toString(): String {
        return "RegulatoryDetails(regulatoryApisType=$regulatoryApisType, regulatoryDocument=$regulatoryDocument)"
    }
}
