package app.di.modules

import dagger.internal.Preconditions as NullChecks
import com.solvotia.airindia.ui.core.data.remote.OcpApiService
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object OcpModule : lf.e_2 {
    /**
     * The service is bound to the Retrofit argument, so the caller decides which base URL it uses.
     */
    fun provideOcpApiService(retrofit: Retrofit): OcpApiService {
        val service = retrofit.create(OcpApiService::class.java)
        NullChecks.check(service)
        return service
    }


    /**
     * Builds its own Retrofit over whatever client is supplied, with the mobile base URL.
     */
    fun provideOcpRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder().baseUrl(BackendUrl.of("https://api-mobile.carrier.example/")).client(okHttpClient)
            .addConverterFactory(Ag.a_2.c())
            .build()
    }
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        // Remote Config instance of the default Firebase app
        val remoteConfig: FirebaseRemoteConfig = FirebaseApp.getInstance().get(oe.o_2::class.java).b()
        NullChecks.check(remoteConfig)
        return remoteConfig
    }
}
