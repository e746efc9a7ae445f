/*
 * Forwards requests to link an existing minor, or to validate one, to LinkMinorRepository along
 * with a public key from the caller. It returns the repository's Resource unchanged. No retry is
 * done here, and no order between the two calls is enforced.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.ValidateMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.ValidateMinorResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor.LinkMinorRepository

class LinkMinorUseCase(
    private val linkMinorRepository: LinkMinorRepository
) : LinkMinorUseCaseProvider {
    override suspend fun linkExistingMinor(
        linkMinorRequest: LinkMinorRequest,
        publicKey: String
    ): Resource<LinkMinorResponse> {
        return linkMinorRepository.linkExistingMinor(linkMinorRequest, publicKey)
    }

    /**
     * This exists only on the concrete class, not on LinkMinorUseCaseProvider, so a caller needs a
     * LinkMinorUseCase reference to validate a minor.
     */
    suspend fun validateMinor(
        validateMinorRequest: ValidateMinorRequest,
        publicKey: String
    ): Resource<ValidateMinorResponse> {
        return linkMinorRepository.validateMinor(validateMinorRequest, publicKey)
    }
}
