/*
 * Creates the AppVersionService implementation from the given Retrofit and rejects a null result
 * with Dagger's checkNotNull.
 */
package app.di.modules;

import dagger.internal.Preconditions;

import com.solvotia.airindia.ui.core.data.remote.AppVersionService;

import retrofit2.Retrofit;

public final class AppVersionServiceProvider {
  public static AppVersionService provideAppVersionService(Retrofit retrofit) {
    AppVersionService service = retrofit.create(AppVersionService.class);
    Preconditions.checkNotNull(service);
    return service;
  }
}
