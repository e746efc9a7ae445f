/*
 * Passes minor-enrolment reads straight to GetMinorRepository: the number of minors, the list of
 * stored minor records, and a ticket response. Each result is returned exactly as the repository
 * gives it, with no mapping or caching here.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model.LoyaltyMinorDBModel
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor.GetTicketResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository

class GetMinorUseCase(val repository: GetMinorRepository) : GetMinorUseCaseProvider {
    override suspend fun getMinorCount(): Int {
        return repository.getMinorsCount()
    }

    /**
     * This is not part of GetMinorUseCaseProvider, so code holding only the interface cannot reach
     * the list.
     */
    suspend fun getMinorList(): Resource<List<LoyaltyMinorDBModel>> {
        return repository.getAllMinors()
    }

    override suspend fun getTicket(): Resource<GetTicketResponse> {
        return repository.getMinorTicket()
    }
}
