/*
 * Builds VoucherListViewModel instances from four injected providers: a voucher list use case, an
 * app use case, a loyalty landing use case and an Android Context. The constructor or create
 * stores the providers. Each get call then pulls one value from every provider and passes them to
 * newInstance, which calls the view model's constructor in that same argument order.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common;

import android.content.Context;

import app.usecase2.AppUseCase;

import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherListUseCase;


import javax.inject.Provider;

public final class VoucherListViewModel_Factory implements Provider {
  private final Provider<VoucherListUseCase> voucherListUseCaseProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider;

  private final Provider<Context> contextProvider;

  public VoucherListViewModel_Factory(Provider<VoucherListUseCase> voucherListUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      Provider<Context> contextProvider) {
    this.voucherListUseCaseProvider = voucherListUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.loyaltyLandingUseCaseProvider = loyaltyLandingUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VoucherListViewModel get() {
    // Providers are read on every call rather than at construction, so each get builds a new view
    // model from whatever the providers return at that moment.
    return newInstance(voucherListUseCaseProvider.get(), appUseCaseProvider.get(), loyaltyLandingUseCaseProvider.get(), contextProvider.get());
  }

  public static VoucherListViewModel_Factory create(
      Provider<VoucherListUseCase> voucherListUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      Provider<Context> contextProvider) {
    return new VoucherListViewModel_Factory(voucherListUseCaseProvider, appUseCaseProvider, loyaltyLandingUseCaseProvider, contextProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the four dependencies.
   */
  public static VoucherListViewModel newInstance(VoucherListUseCase voucherListUseCase,
      AppUseCase appUseCase, LoyaltyLandingUseCase loyaltyLandingUseCase, Context context) {
    return new VoucherListViewModel(voucherListUseCase, appUseCase, loyaltyLandingUseCase, context);
  }
}
