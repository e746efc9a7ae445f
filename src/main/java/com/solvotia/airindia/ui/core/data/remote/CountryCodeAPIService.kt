/*
 * Posts with no body and returns the raw Retrofit Response, exposing status code and headers.
 */
package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.POST
import retrofit2.Response

interface CountryCodeAPIService {
    @POST("aigl/rg")
    suspend fun getCountry(): Response<Unit>
}
