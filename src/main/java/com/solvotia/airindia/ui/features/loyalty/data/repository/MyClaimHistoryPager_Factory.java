package com.solvotia.airindia.ui.features.loyalty.data.repository;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService;

import lf.e_2;

import mf.a_2;

import param.EligibilityParam;

/**
 * Builds a MyClaimHistoryPager. Each get() creates a new pager and calls each of the three
 * providers once.
 */
public final class MyClaimHistoryPager_Factory implements e_2<MyClaimHistoryPager> {
  private final a_2<LoyaltyLandingApiService> serviceProvider;

  private final a_2<AIDataBase> aiDataBaseProvider;

  private final a_2<EligibilityParam> paramObjectProvider;

  public MyClaimHistoryPager_Factory(a_2<LoyaltyLandingApiService> serviceProvider,
      a_2<AIDataBase> aiDataBaseProvider, a_2<EligibilityParam> paramObjectProvider) {
    this.serviceProvider = serviceProvider;
    this.aiDataBaseProvider = aiDataBaseProvider;
    this.paramObjectProvider = paramObjectProvider;
  }

  @Override
  public MyClaimHistoryPager get() {
    // Arguments go in the order service, database, param, matching newInstance.
    return newInstance(serviceProvider.get(), aiDataBaseProvider.get(), paramObjectProvider.get());
  }

  public static MyClaimHistoryPager_Factory create(
      a_2<LoyaltyLandingApiService> serviceProvider, a_2<AIDataBase> aiDataBaseProvider,
      a_2<EligibilityParam> paramObjectProvider) {
    return new MyClaimHistoryPager_Factory(serviceProvider, aiDataBaseProvider, paramObjectProvider);
  }

  /**
   * Builds the pager directly from values and bypasses the providers. get() relies on this method.
   */
  public static MyClaimHistoryPager newInstance(LoyaltyLandingApiService service,
      AIDataBase aiDataBase, EligibilityParam paramObject) {
    return new MyClaimHistoryPager(service, aiDataBase, paramObject);
  }
}
