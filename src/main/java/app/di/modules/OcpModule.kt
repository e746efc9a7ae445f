/*
 * Supplies an OcpApiService created from a passed Retrofit, a Gson Retrofit on the given client,
 * and the default FirebaseRemoteConfig singleton.
 */
package app.di.modules

import dagger.internal.Preconditions
import com.solvotia.airindia.ui.core.data.remote.OcpApiService
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object OcpModule {
    /**
     * The service's base URL comes from whichever Retrofit the graph injects here.
     */
    fun provideOcpApiService(retrofit: Retrofit): OcpApiService {
        val service = retrofit.create(OcpApiService::class.java)
        Preconditions.checkNotNull(service)
        return service
    }


    fun provideOcpRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder().baseUrl(BackendUrl.of("https://api-mobile.carrier.example/")).client(okHttpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
    }
    /**
     * FirebaseRemoteConfig.getInstance needs the default FirebaseApp initialized first, or it
     * throws IllegalStateException.
     */
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        // Remote Config instance of the default Firebase app
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        Preconditions.checkNotNull(remoteConfig)
        return remoteConfig
    }
}
