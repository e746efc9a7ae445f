/*
 * Creates a CabinVoucherOtpViewModel from a LoyaltyLandingUseCase and a VoucherUpdateUseCase, each
 * taken from its own provider at get() time. The static newInstance lets callers that already hold
 * both use cases build the view model without providers.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels;

import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabinVoucherOtpViewModel_Factory implements Factory<CabinVoucherOtpViewModel> {
  private final Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider;

  private final Provider<VoucherUpdateUseCase> voucherUpdateUseCaseProvider;

  public CabinVoucherOtpViewModel_Factory(
      Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      Provider<VoucherUpdateUseCase> voucherUpdateUseCaseProvider) {
    this.loyaltyLandingUseCaseProvider = loyaltyLandingUseCaseProvider;
    this.voucherUpdateUseCaseProvider = voucherUpdateUseCaseProvider;
  }

  @Override
  public CabinVoucherOtpViewModel get() {
    // The loyalty landing provider is resolved before the voucher update provider, and that order
    // matches the constructor's parameters.
    return newInstance(loyaltyLandingUseCaseProvider.get(), voucherUpdateUseCaseProvider.get());
  }

  public static CabinVoucherOtpViewModel_Factory create(
      Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      Provider<VoucherUpdateUseCase> voucherUpdateUseCaseProvider) {
    return new CabinVoucherOtpViewModel_Factory(loyaltyLandingUseCaseProvider, voucherUpdateUseCaseProvider);
  }

  public static CabinVoucherOtpViewModel newInstance(LoyaltyLandingUseCase loyaltyLandingUseCase,
      VoucherUpdateUseCase voucherUpdateUseCase) {
    // Each call builds a separate view model instance.
    return new CabinVoucherOtpViewModel(loyaltyLandingUseCase, voucherUpdateUseCase);
  }
}
