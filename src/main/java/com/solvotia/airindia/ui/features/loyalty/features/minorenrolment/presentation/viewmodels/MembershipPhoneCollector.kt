package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the first phone number and calling code of the first membership to the view model.
 */
internal class MembershipPhoneCollector<T> (
    private val model: MinorViewModel
) : FlowCollector<List<MyMembershipData>?> {
    override suspend fun emit(resource: List<MyMembershipData>?) {

        // Number and calling code both come from the first phone of the first membership. Anything
        // missing gives empty strings, and the parent number is still set.
        val pn = resource?.firstOrNull()?.contact?.phones?.firstOrNull()?.number ?: ""
        val pCode = resource?.firstOrNull()?.contact?.phones?.firstOrNull()?.countryCallingCode ?: ""

        model.setParentPhoneNumber(pn, pCode)
    }
}
