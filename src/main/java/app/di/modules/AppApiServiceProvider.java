package app.di.modules;

import drarador.CompositeAdapter;

import dagger.internal.Preconditions;

import com.solvotia.airindia.ui.core.data.remote.AppApiService;

import retrofit2.Retrofit;

public final class AppApiServiceProvider implements lf.e_2 {
  /**
   * Creates the service from the injected Retrofit instance and checks the result for null before
   * returning it.
   */
  public static AppApiService provideAppApiService(Retrofit retrofit) {
    AppApiService service = (AppApiService) CompositeAdapter.createService(retrofit, "retrofit", AppApiService.class, "create(...)");
    Preconditions.checkNotNull(service);
    return service;
  }
}
