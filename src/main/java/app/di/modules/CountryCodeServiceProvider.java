/*
 * Creates the CountryCodeAPIService implementation from the given Retrofit instance and rejects a
 * null result with Dagger's checkNotNull.
 */
package app.di.modules;

import dagger.internal.Preconditions;

import com.solvotia.airindia.ui.core.data.remote.CountryCodeAPIService;

import retrofit2.Retrofit;

public final class CountryCodeServiceProvider {
  public static CountryCodeAPIService provideCountryCodeService(Retrofit retrofit) {
    CountryCodeAPIService service = retrofit.create(CountryCodeAPIService.class);
    Preconditions.checkNotNull(service);
    return service;
  }
}
