package app.di.modules;

import drarador.CompositeAdapter;

import dagger.internal.Preconditions;

import com.solvotia.airindia.ui.core.data.remote.CountryCodeAPIService;

import retrofit2.Retrofit;

public final class CountryCodeServiceProvider implements lf.e_2 {
  /**
   * Builds the country code service from the injected Retrofit instance. The result goes through
   * the null check before it is returned.
   */
  public static CountryCodeAPIService provideCountryCodeService(Retrofit retrofit) {
    CountryCodeAPIService service = (CountryCodeAPIService) CompositeAdapter.createService(retrofit, "retrofit", CountryCodeAPIService.class,
        "create(...)");
    Preconditions.checkNotNull(service);
    return service;
  }
}
