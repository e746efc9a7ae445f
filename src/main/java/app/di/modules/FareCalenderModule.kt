/*
 * Builds a Gson-backed Retrofit over the given OkHttpClient, and turns a Retrofit into a
 * FareCalenderApiService proxy that fails fast with NullPointerException if creation yields null.
 */
package app.di.modules

import dagger.internal.Preconditions
import com.solvotia.airindia.ui.core.data.remote.FareCalenderApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object FareCalenderModule {
    /**
     * Works with whichever Retrofit is passed in, so that instance's base URL decides where
     * service calls go.
     */
    fun provideFareCalenderApiService(retrofit: Retrofit): FareCalenderApiService {
        val service = retrofit.create(FareCalenderApiService::class.java)
        Preconditions.checkNotNull(service)
        return service
    }

    fun provideFareCalenderRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder().baseUrl(BackendUrl.of("https://api-mobile.carrier.example/")).client(okHttpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
    }
}
