/*
 * Creates the BookFlightApi implementation from the given Retrofit and rejects a null result with
 * Dagger's checkNotNull.
 */
package app.di.modules;

import dagger.internal.Preconditions;

import app.flight.api.BookFlightApi;

import retrofit2.Retrofit;

public final class RemoteServiceProvider {
  public static BookFlightApi provideRemoteServiceApi(Retrofit retrofit) {
    BookFlightApi api = retrofit.create(BookFlightApi.class);
    Preconditions.checkNotNull(api);
    return api;
  }
}
