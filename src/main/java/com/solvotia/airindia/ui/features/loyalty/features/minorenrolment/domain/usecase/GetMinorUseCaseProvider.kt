/*
 * Declares the count and ticket reads that GetMinorUseCase exposes through this interface; the
 * minor list is left out of it.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor.GetTicketResponse

interface GetMinorUseCaseProvider {
    suspend fun getMinorCount(): Int
    suspend fun getTicket(): Resource<GetTicketResponse>

}
