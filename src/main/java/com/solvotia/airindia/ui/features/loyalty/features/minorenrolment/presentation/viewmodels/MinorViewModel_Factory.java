/*
 * Assembles a MinorViewModel from a MinorEnrollmentOtpUseCase, a LoyaltyLandingUseCase and a
 * Context, each read from its Provider handle inside get() rather than at construction. get()
 * delegates to newInstance(), so both paths end in the same constructor call, and no view model is
 * kept between calls.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorEnrollmentOtpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinorViewModel_Factory implements Factory<MinorViewModel> {
  /**
   * Supplies the first constructor argument, which newInstance names minorCreateUseCase.
   */
  private final Provider<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider;

  private final Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider;

  private final Provider<Context> contextProvider;

  public MinorViewModel_Factory(Provider<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider,
      Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      Provider<Context> contextProvider) {
    this.minorCreateUseCaseProvider = minorCreateUseCaseProvider;
    this.loyaltyLandingUseCaseProvider = loyaltyLandingUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MinorViewModel get() {
    // Java evaluates the arguments left to right: the OTP use case, then the loyalty landing use
    // case, then the context. If one provider throws, the later ones are not called and no view
    // model is built.
    return newInstance(minorCreateUseCaseProvider.get(), loyaltyLandingUseCaseProvider.get(), contextProvider.get());
  }

  public static MinorViewModel_Factory create(
      Provider<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider,
      Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      Provider<Context> contextProvider) {
    return new MinorViewModel_Factory(minorCreateUseCaseProvider, loyaltyLandingUseCaseProvider, contextProvider);
  }

  public static MinorViewModel newInstance(MinorEnrollmentOtpUseCase minorCreateUseCase,
      LoyaltyLandingUseCase loyaltyLandingUseCase, Context context) {
    return new MinorViewModel(minorCreateUseCase, loyaltyLandingUseCase, context);
  }
}
