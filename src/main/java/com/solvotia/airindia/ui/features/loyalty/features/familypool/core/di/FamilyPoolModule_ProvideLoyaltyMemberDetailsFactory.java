package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.remote.FamilyPoolApiService;


import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * The method is named for member details, but it yields a FamilyPoolApiService.
 * FamilyPoolModule.INSTANCE builds it from the Retrofit instance the provider gives.
 */
public final class FamilyPoolModule_ProvideLoyaltyMemberDetailsFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public FamilyPoolModule_ProvideLoyaltyMemberDetailsFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FamilyPoolApiService get() {
    return provideLoyaltyMemberDetails(retrofitProvider.get());
  }

  public static FamilyPoolModule_ProvideLoyaltyMemberDetailsFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FamilyPoolModule_ProvideLoyaltyMemberDetailsFactory(retrofitProvider);
  }

  /**
   * This static path lets a caller that already holds a Retrofit skip the provider.
   */
  public static FamilyPoolApiService provideLoyaltyMemberDetails(Retrofit retrofit) {
    FamilyPoolApiService familyPoolApiService = FamilyPoolModule.INSTANCE.provideLoyaltyMemberDetails(retrofit);
    Preconditions.checkNotNullFromProvides(familyPoolApiService);
    return familyPoolApiService;
  }
}
