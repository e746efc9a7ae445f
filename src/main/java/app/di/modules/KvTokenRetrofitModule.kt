/*
 * Builds a Gson Retrofit on the given client; the base URL's trailing slash must stay so relative
 * endpoints resolve under its path.
 */
package app.di.modules

import okhttp3.OkHttpClient
import retrofit2.Retrofit

object KvTokenRetrofitModule {
    fun provideKvTokenRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder().baseUrl(BackendUrl.of("https://api.carrier.example/kvtoken-mobile/"))
            .client(okHttpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
    }
}
