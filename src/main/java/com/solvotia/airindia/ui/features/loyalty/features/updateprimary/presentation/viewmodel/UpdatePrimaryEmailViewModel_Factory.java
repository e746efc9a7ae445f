/*
 * Builds UpdatePrimaryEmailViewModel from three dependencies: the update-contact use case, a
 * LoyaltyUseCaseProvider and an AuthenticationUseCase. The constructor and create() only store the
 * three providers. get() resolves each of them and passes the results to newInstance, which calls
 * the view model's constructor. Every get() creates a new view model.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel;

import authentication.AuthenticationUseCase;

import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCase;


import javax.inject.Provider;

public final class UpdatePrimaryEmailViewModel_Factory implements Provider {
  private final Provider<UpdatePrimaryContactUseCase> updatePrimaryContactUseCaseProvider;

  private final Provider<LoyaltyUseCaseProvider> loyaltyLandingUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  public UpdatePrimaryEmailViewModel_Factory(
      Provider<UpdatePrimaryContactUseCase> updatePrimaryContactUseCaseProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyLandingUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.updatePrimaryContactUseCaseProvider = updatePrimaryContactUseCaseProvider;
    this.loyaltyLandingUseCaseProvider = loyaltyLandingUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public UpdatePrimaryEmailViewModel get() {
    // Providers are resolved left to right, so the contact use case is obtained before the loyalty
    // and authentication dependencies; an exception from any of them stops the view model from
    // being built.
    return newInstance(updatePrimaryContactUseCaseProvider.get(), loyaltyLandingUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  public static UpdatePrimaryEmailViewModel_Factory create(
      Provider<UpdatePrimaryContactUseCase> updatePrimaryContactUseCaseProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyLandingUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new UpdatePrimaryEmailViewModel_Factory(updatePrimaryContactUseCaseProvider, loyaltyLandingUseCaseProvider, authenticationUseCaseProvider);
  }

  public static UpdatePrimaryEmailViewModel newInstance(
      UpdatePrimaryContactUseCase updatePrimaryContactUseCase,
      LoyaltyUseCaseProvider loyaltyLandingUseCase,
      AuthenticationUseCase authenticationUseCase) {
    // The argument order here must match UpdatePrimaryEmailViewModel's constructor: contact use
    // case, then loyalty provider, then authentication use case.
    return new UpdatePrimaryEmailViewModel(updatePrimaryContactUseCase, loyaltyLandingUseCase, authenticationUseCase);
  }
}
