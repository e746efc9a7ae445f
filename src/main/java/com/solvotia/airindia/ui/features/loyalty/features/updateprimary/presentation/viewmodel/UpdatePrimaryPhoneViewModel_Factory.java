/*
 * Builds UpdatePrimaryPhoneViewModel from the update-contact use case, a LoyaltyUseCaseProvider
 * and an AuthenticationUseCase. create() and the constructor only keep the three providers. Each
 * get() resolves all three and forwards them to newInstance, which invokes the view model's
 * constructor, so a new view model results from every call. The wiring matches the email view
 * model factory, with only the built type differing.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel;

import authentication.AuthenticationUseCase;

import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCase;


import javax.inject.Provider;

public final class UpdatePrimaryPhoneViewModel_Factory implements Provider {
  private final Provider<UpdatePrimaryContactUseCase> updatePrimaryContactUseCaseProvider;

  private final Provider<LoyaltyUseCaseProvider> loyaltyLandingUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  public UpdatePrimaryPhoneViewModel_Factory(
      Provider<UpdatePrimaryContactUseCase> updatePrimaryContactUseCaseProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyLandingUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.updatePrimaryContactUseCaseProvider = updatePrimaryContactUseCaseProvider;
    this.loyaltyLandingUseCaseProvider = loyaltyLandingUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public UpdatePrimaryPhoneViewModel get() {
    // Evaluation is left to right, so the contact use case is resolved first; if any provider
    // throws, no view model is created.
    return newInstance(updatePrimaryContactUseCaseProvider.get(), loyaltyLandingUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  public static UpdatePrimaryPhoneViewModel_Factory create(
      Provider<UpdatePrimaryContactUseCase> updatePrimaryContactUseCaseProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyLandingUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new UpdatePrimaryPhoneViewModel_Factory(updatePrimaryContactUseCaseProvider, loyaltyLandingUseCaseProvider, authenticationUseCaseProvider);
  }

  public static UpdatePrimaryPhoneViewModel newInstance(
      UpdatePrimaryContactUseCase updatePrimaryContactUseCase,
      LoyaltyUseCaseProvider loyaltyLandingUseCase,
      AuthenticationUseCase authenticationUseCase) {
    // Arguments must stay in the constructor's order: contact use case, loyalty provider,
    // authentication use case.
    return new UpdatePrimaryPhoneViewModel(updatePrimaryContactUseCase, loyaltyLandingUseCase, authenticationUseCase);
  }
}
