package app.di.modules;

import drarador.CompositeAdapter;

import dagger.internal.Preconditions;

import app.flight.api.BookFlightApi;

import retrofit2.Retrofit;

public final class RemoteServiceProvider implements lf.e_2 {
  /**
   * Builds the flight booking API from the given Retrofit instance, with a null check before it is
   * returned.
   */
  public static BookFlightApi provideRemoteServiceApi(Retrofit retrofit) {
    BookFlightApi api = (BookFlightApi) CompositeAdapter.createService(retrofit, "retrofit", BookFlightApi.class, "create(...)");
    Preconditions.checkNotNull(api);
    return api;
  }
}
