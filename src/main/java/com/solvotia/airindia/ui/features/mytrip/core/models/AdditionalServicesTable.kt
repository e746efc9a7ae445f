/*
 * Holds one additional service booked on a trip, linked to a trip reference, a leg and a
 * passenger, with its cost, currency and descriptive fields all kept as nullable strings.
 * isValidForSeat builds on isValid to pick out usable seat entries.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class AdditionalServicesTable constructor(
    val id :Int=0,
    var myTripReference: String,
    var legRetrievePnrID : String? =null,
    var retrievePnrPaxId : String? =null,
    var serviceCost : String? = null,
    var serviceCostDecimal : String? = null,
    var decimalPlace : String? = null,
    var serviceFareCurrency : String? = null,
    var serviceValue : String? = null,
    var serviceCode : String? = null,
    var serviceLabel : String? = null,
    var serviceNumber : String? = null,
    var serviceType : String? = null,
    var serviceUnit : String? = null,
    var serviceQuantity : String? = null)
{


    /**
     * False when the leg id or passenger id is null or empty, or when the trip reference is empty.
     */
    fun isValid(): Boolean {
        return legRetrievePnrID!=null&& legRetrievePnrID!!.isNotEmpty()
                &&
                retrievePnrPaxId!=null&& retrievePnrPaxId!!.isNotEmpty()
                &&
                myTripReference.isNotEmpty()
    }

    /**
     * The type match ignores case, so "SEATS" passes, while a null serviceType fails.
     */
    fun isValidForSeat():Boolean{
        return isValid() && serviceType.equals("seats",
            ignoreCase = true) && serviceValue!=null&& serviceValue!!.isNotEmpty()
    }
}
