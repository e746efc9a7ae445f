/*
 * Supplies a Gson Retrofit and an OkHttpClient derived from a base client, adding token and
 * logging interceptors plus a session authenticator.
 */
package app.di.modules

import app.auth.interceptor.AccessTokenInterceptor
import app.auth.interceptor.SessionHandler
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object LoyaltyModule {

    fun provideLoyaltyRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder().baseUrl(BackendUrl.of("https://api-loyalty.carrier.example/"))
            .client(okHttpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()

    /**
     * Interceptors run in the order they are added, so the logger sees requests after the
     * access-token interceptor has handled them; OkHttp consults the authenticator on 401
     * responses.
     */
    fun provideAuthenticatedOkHttpClient(
        okHttpClient: OkHttpClient,
        authenticationInterceptor: AccessTokenInterceptor,
        sessionHandler: SessionHandler
    ): OkHttpClient =
        okHttpClient.newBuilder()
            .addInterceptor(authenticationInterceptor)
            .addInterceptor(okhttp3.logging.HttpLoggingInterceptor())
            .authenticator(sessionHandler)
            .build()
}
