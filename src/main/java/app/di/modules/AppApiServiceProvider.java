/*
 * Creates the AppApiService implementation from the given Retrofit and rejects a null result with
 * Dagger's checkNotNull.
 */
package app.di.modules;

import dagger.internal.Preconditions;

import com.solvotia.airindia.ui.core.data.remote.AppApiService;

import retrofit2.Retrofit;

public final class AppApiServiceProvider {
  public static AppApiService provideAppApiService(Retrofit retrofit) {
    AppApiService service = retrofit.create(AppApiService.class);
    Preconditions.checkNotNull(service);
    return service;
  }
}
