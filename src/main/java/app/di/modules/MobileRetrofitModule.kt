package app.di.modules

import okhttp3.OkHttpClient
import retrofit2.Retrofit

object MobileRetrofitModule : lf.e_2 {
    /**
     * A new Retrofit on each call. The base URL keeps the trailing slash that Retrofit requires.
     */
    fun provideMobileRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder().baseUrl(BackendUrl.of("https://api-mobile.carrier.example/"))
            .client(okHttpClient)
            .addConverterFactory(Ag.a_2.c()).build()
}
