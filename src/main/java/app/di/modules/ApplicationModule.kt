/*
 * Supplies the Application unwrapped from a Context, with a null check, and a Retrofit that uses
 * the given OkHttpClient and Gson conversion.
 */
package app.di.modules

import dagger.hilt.android.internal.Contexts
import android.app.Application
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ApplicationModule {
    /**
     * Reads the Application through Contexts from the passed module.
     */
    fun provideApplication(context: android.content.Context): Application {
        val application: Application = Contexts.getApplication(context)
        Preconditions.checkNotNull(application)

        return application

    }

    /**
     * Each call builds a new Retrofit instance rather than reusing one.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder().baseUrl(BackendUrl.of("https://api-mobile.carrier.example/"))
            .client(okHttpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()


}
