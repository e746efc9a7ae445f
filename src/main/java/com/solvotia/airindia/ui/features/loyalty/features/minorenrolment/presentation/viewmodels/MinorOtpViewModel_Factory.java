/*
 * Creates a MinorOtpViewModel from a MinorEnrollmentOtpUseCase, a LinkMinorUseCaseProvider and a
 * Context. get() reads each provider once per call and hands the values to newInstance(), so each
 * call yields a separate view model. create() and the constructor only store the handles.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCaseProvider;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorEnrollmentOtpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinorOtpViewModel_Factory implements Factory<MinorOtpViewModel> {
  /**
   * Supplies the first constructor argument, which newInstance names minorCreateUseCase.
   */
  private final Provider<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider;

  /**
   * get() on this handle returns a LinkMinorUseCaseProvider, not a LinkMinorUseCase, and that
   * object reaches the constructor as its second argument.
   */
  private final Provider<LinkMinorUseCaseProvider> linkMinorUseCaseProvider;

  private final Provider<Context> contextProvider;

  public MinorOtpViewModel_Factory(
      Provider<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider,
      Provider<LinkMinorUseCaseProvider> linkMinorUseCaseProvider,
      Provider<Context> contextProvider) {
    this.minorCreateUseCaseProvider = minorCreateUseCaseProvider;
    this.linkMinorUseCaseProvider = linkMinorUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MinorOtpViewModel get() {
    // Java evaluates the arguments left to right, so the OTP use case is fetched first.
    return newInstance(minorCreateUseCaseProvider.get(), linkMinorUseCaseProvider.get(), contextProvider.get());
  }

  public static MinorOtpViewModel_Factory create(
      Provider<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider,
      Provider<LinkMinorUseCaseProvider> linkMinorUseCaseProvider,
      Provider<Context> contextProvider) {
    return new MinorOtpViewModel_Factory(minorCreateUseCaseProvider, linkMinorUseCaseProvider, contextProvider);
  }

  public static MinorOtpViewModel newInstance(MinorEnrollmentOtpUseCase minorCreateUseCase,
      LinkMinorUseCaseProvider linkMinorUseCase, Context context) {
    return new MinorOtpViewModel(minorCreateUseCase, linkMinorUseCase, context);
  }
}
