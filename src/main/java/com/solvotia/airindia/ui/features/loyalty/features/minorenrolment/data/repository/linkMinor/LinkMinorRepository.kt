/*
 * Defines the data contract for linking a minor to a loyalty account: one call validates a minor
 * and another links an existing minor. Each call takes its request plus a public key string and
 * returns the response wrapped in Resource.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.ValidateMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.ValidateMinorResponse

interface LinkMinorRepository{
    /**
     * Both methods are suspend functions, so callers must invoke them from a coroutine or another
     * suspend function.
     */
    suspend fun validateMinor(
        validateMinorRequest: ValidateMinorRequest,
        publicKey: String
    ): Resource<ValidateMinorResponse>

    suspend fun linkExistingMinor(
        validateMinorRequest: LinkMinorRequest,
        publicKey: String
    ): Resource<LinkMinorResponse>
}
