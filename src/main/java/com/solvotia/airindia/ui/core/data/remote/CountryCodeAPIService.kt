package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.POST as o_2
import retrofit2.Response as A_2

/**
 * Typed with Unit, so no body model is defined for this call.
 */
interface CountryCodeAPIService {
    @o_2("aigl/rg")
    suspend fun getCountry(): A_2<Unit>
}
