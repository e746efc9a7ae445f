/*
 * Declares the read side of minor enrolment. The list of minors and the ticket come back wrapped
 * in Resource, while the count is a bare Int.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model.LoyaltyMinorDBModel
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor.GetTicketResponse

interface GetMinorRepository {
    suspend fun getAllMinors(): Resource<List<LoyaltyMinorDBModel>>
    /**
     * A plain Int carries no status, so callers get no error message or fallback data from this
     * call.
     */
    suspend fun getMinorsCount(): Int
    suspend fun getMinorTicket(): Resource<GetTicketResponse>
}
