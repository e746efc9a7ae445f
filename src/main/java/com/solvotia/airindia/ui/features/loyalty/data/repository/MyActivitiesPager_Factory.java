/*
 * Creates MyActivitiesPager from a LoyaltyLandingApiService, an AIDataBase and a Gson JsonObject
 * of request parameters, each taken from a Provider. The constructor and create only store the
 * three providers; each get reads them once and forwards the values through newInstance to the
 * pager constructor, giving a new pager every time.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService;


import javax.inject.Provider;

import com.google.gson.JsonObject;

public final class MyActivitiesPager_Factory implements Provider<MyActivitiesPager> {
  private final Provider<LoyaltyLandingApiService> serviceProvider;

  private final Provider<AIDataBase> aiDataBaseProvider;

  /**
   * The parameters also come from a provider, so each get uses whatever JsonObject the provider
   * supplies at that moment.
   */
  private final Provider<JsonObject> paramObjectProvider;

  public MyActivitiesPager_Factory(Provider<LoyaltyLandingApiService> serviceProvider,
      Provider<AIDataBase> aiDataBaseProvider, Provider<JsonObject> paramObjectProvider) {
    this.serviceProvider = serviceProvider;
    this.aiDataBaseProvider = aiDataBaseProvider;
    this.paramObjectProvider = paramObjectProvider;
  }

  @Override
  public MyActivitiesPager get() {
    // Arguments are resolved in the order service, database, parameters, matching newInstance.
    return newInstance(serviceProvider.get(), aiDataBaseProvider.get(), paramObjectProvider.get());
  }

  public static MyActivitiesPager_Factory create(
      Provider<LoyaltyLandingApiService> serviceProvider, Provider<AIDataBase> aiDataBaseProvider,
      Provider<JsonObject> paramObjectProvider) {
    return new MyActivitiesPager_Factory(serviceProvider, aiDataBaseProvider, paramObjectProvider);
  }

  public static MyActivitiesPager newInstance(LoyaltyLandingApiService service,
      AIDataBase aiDataBase, JsonObject paramObject) {
    return new MyActivitiesPager(service, aiDataBase, paramObject);
  }
}
