/*
 * Exposes only the link call of LinkMinorUseCase, so callers typed against this interface cannot
 * reach validateMinor; the public key travels with each request.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorResponse

interface LinkMinorUseCaseProvider {
    suspend fun linkExistingMinor(linkMinorRequest: LinkMinorRequest,
                                  publicKey: String): Resource<LinkMinorResponse>
}
