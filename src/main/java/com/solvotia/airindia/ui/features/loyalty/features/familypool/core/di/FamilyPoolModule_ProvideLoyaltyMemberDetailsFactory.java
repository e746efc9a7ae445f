package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.remote.FamilyPoolApiService;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

import zg.B_2;

/**
 * The method is named for member details, but it yields a FamilyPoolApiService.
 * FamilyPoolModule.INSTANCE builds it from the B_2 instance the provider gives.
 */
public final class FamilyPoolModule_ProvideLoyaltyMemberDetailsFactory implements e_2 {
  private final a_2<B_2> retrofitProvider;

  public FamilyPoolModule_ProvideLoyaltyMemberDetailsFactory(
      a_2<B_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FamilyPoolApiService get() {
    return provideLoyaltyMemberDetails(retrofitProvider.get());
  }

  public static FamilyPoolModule_ProvideLoyaltyMemberDetailsFactory create(
      a_2<B_2> retrofitProvider) {
    return new FamilyPoolModule_ProvideLoyaltyMemberDetailsFactory(retrofitProvider);
  }

  /**
   * This static path lets a caller that already holds a B_2 skip the provider.
   */
  public static FamilyPoolApiService provideLoyaltyMemberDetails(B_2 retrofit) {
    FamilyPoolApiService familyPoolApiService = FamilyPoolModule.INSTANCE.provideLoyaltyMemberDetails(retrofit);
    Y7_2.f(familyPoolApiService);
    return familyPoolApiService;
  }
}
