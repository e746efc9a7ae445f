/*
 * Retrofit endpoint that fetches the family pool list with a GET and returns the parsed response
 * from a suspend call.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.data.remote

import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolListResponse
import retrofit2.http.GET

interface FamilyPoolApiService {

    @GET("loyalty-core/v4/family-pool/view-family")
    suspend fun getFamilyPoolList(): FamilyPoolListResponse
}
