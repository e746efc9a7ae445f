/*
 * Builds a Retrofit on the given OkHttpClient with Gson conversion; each call returns a new
 * instance.
 */
package app.di.modules

import okhttp3.OkHttpClient
import retrofit2.Retrofit

object MobileRetrofitModule {
    fun provideMobileRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder().baseUrl(BackendUrl.of("https://api-mobile.carrier.example/"))
            .client(okHttpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
}
