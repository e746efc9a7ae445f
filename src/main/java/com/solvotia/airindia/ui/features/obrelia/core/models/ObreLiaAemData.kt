/*
 * Holds one content record: an id, six optional lists of entry types and an info string, so a
 * record can be built with any subset of fields supplied.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

/**
 * Each list defaults to null rather than empty, so readers must handle missing data separately
 * from empty lists; id defaults to 1 when omitted.
 */
data class ObreLiaAemData(
    val id:Int = 1,
    val mobileBaggageFeeCheckinMultifield: List<MobileBaggageFeeCheckinMultifield>? = null,
    val baggageFeeCabinMultifield: List<BaggageFeeCabinMultifield>? = null,
    val baggageFeeRestMultifield: List<BaggageFeeRestMultifield>? = null,
    val baggageFrCardMultifield: List<BaggageFrCardMultifield>? = null,
    val mobileObreLiaAcceptanceMultifield: List<MobileObreLiaAcceptanceMultifield>? = null,
    val mobileBaggageAllowedItemsMultifield: List<MobileBaggageAllowedItemsMultifield>? = null,
    val mobileObreLiaInfo: String? = null
)
