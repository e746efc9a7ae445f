package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorEnrollmentOtpUseCase;

import dagger.internal.Factory;

import mf.a_2;

/**
 * minorCreateUseCaseProvider yields MinorEnrollmentOtpUseCase, the same type
 * MinorOtpViewModel_Factory takes. Together with LoyaltyLandingUseCase and a Context, each get()
 * builds a new MinorViewModel.
 */
public final class MinorViewModel_Factory implements Factory<MinorViewModel> {
  private final a_2<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider;

  private final a_2<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider;

  private final a_2<Context> contextProvider;

  public MinorViewModel_Factory(a_2<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider,
      a_2<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      a_2<Context> contextProvider) {
    this.minorCreateUseCaseProvider = minorCreateUseCaseProvider;
    this.loyaltyLandingUseCaseProvider = loyaltyLandingUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MinorViewModel get() {
    // Handles are read in newInstance's order: OTP use case, landing use case, context. If any
    // read throws, nothing is constructed.
    return newInstance(minorCreateUseCaseProvider.get(), loyaltyLandingUseCaseProvider.get(), contextProvider.get());
  }

  public static MinorViewModel_Factory create(
      a_2<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider,
      a_2<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      a_2<Context> contextProvider) {
    return new MinorViewModel_Factory(minorCreateUseCaseProvider, loyaltyLandingUseCaseProvider, contextProvider);
  }

  public static MinorViewModel newInstance(MinorEnrollmentOtpUseCase minorCreateUseCase,
      LoyaltyLandingUseCase loyaltyLandingUseCase, Context context) {
    return new MinorViewModel(minorCreateUseCase, loyaltyLandingUseCase, context);
  }
}
