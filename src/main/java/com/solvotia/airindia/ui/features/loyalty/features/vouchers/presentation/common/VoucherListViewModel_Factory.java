package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common;

import android.content.Context;

import app.AppUseCase;

import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherListUseCase;

import lf.e_2;

import mf.a_2;

/**
 * Builds a VoucherListViewModel from four providers. Every get() call constructs a new view model,
 * so callers that need one shared instance must cache it.
 */
public final class VoucherListViewModel_Factory implements e_2 {
  private final a_2<VoucherListUseCase> voucherListUseCaseProvider;

  private final a_2<AppUseCase> appUseCaseProvider;

  private final a_2<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider;

  private final a_2<Context> contextProvider;

  public VoucherListViewModel_Factory(a_2<VoucherListUseCase> voucherListUseCaseProvider,
      a_2<AppUseCase> appUseCaseProvider,
      a_2<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      a_2<Context> contextProvider) {
    this.voucherListUseCaseProvider = voucherListUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.loyaltyLandingUseCaseProvider = loyaltyLandingUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VoucherListViewModel get() {
    // Each provider is asked once per call, in constructor order. Dependencies are resolved when
    // the view model is made, not when the factory is built.
    return newInstance(voucherListUseCaseProvider.get(), appUseCaseProvider.get(), loyaltyLandingUseCaseProvider.get(), contextProvider.get());
  }

  public static VoucherListViewModel_Factory create(
      a_2<VoucherListUseCase> voucherListUseCaseProvider,
      a_2<AppUseCase> appUseCaseProvider,
      a_2<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      a_2<Context> contextProvider) {
    return new VoucherListViewModel_Factory(voucherListUseCaseProvider, appUseCaseProvider, loyaltyLandingUseCaseProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the four dependencies skip the providers.
   */
  public static VoucherListViewModel newInstance(VoucherListUseCase voucherListUseCase,
      AppUseCase appUseCase, LoyaltyLandingUseCase loyaltyLandingUseCase, Context context) {
    return new VoucherListViewModel(voucherListUseCase, appUseCase, loyaltyLandingUseCase, context);
  }
}
