package app.di.modules

import dagger.hilt.android.internal.Contexts as ContextUtils
import android.app.Application
import dagger.internal.Preconditions as NullChecks
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ApplicationModule : lf.e_2 {
    /**
     * Reads the Application through ContextUtils from the passed module.
     */
    fun provideApplication(contextModule: if_.a_2): Application {
        val application: Application = ContextUtils.getApplication(contextModule.a)
        NullChecks.check(application)

        return application

    }

    /**
     * A new Retrofit on each call. The trailing slash lets endpoint paths resolve under the base
     * URL.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder().baseUrl(BackendUrl.of("https://api-mobile.carrier.example/"))
            .client(okHttpClient)
            .addConverterFactory(Ag.a_2.c())
            .build()


}
