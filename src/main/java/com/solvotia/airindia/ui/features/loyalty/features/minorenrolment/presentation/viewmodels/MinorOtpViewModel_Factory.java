package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCaseProvider;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorEnrollmentOtpUseCase;

import dagger.internal.Factory;

import mf.a_2;

/**
 * Despite its name, minorCreateUseCaseProvider yields a MinorEnrollmentOtpUseCase.
 * linkMinorUseCaseProvider yields a LinkMinorUseCaseProvider, not a LinkMinorUseCase itself.
 */
public final class MinorOtpViewModel_Factory implements Factory<MinorOtpViewModel> {
  private final a_2<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider;

  private final a_2<LinkMinorUseCaseProvider> linkMinorUseCaseProvider;

  private final a_2<Context> contextProvider;

  public MinorOtpViewModel_Factory(
      a_2<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider,
      a_2<LinkMinorUseCaseProvider> linkMinorUseCaseProvider,
      a_2<Context> contextProvider) {
    this.minorCreateUseCaseProvider = minorCreateUseCaseProvider;
    this.linkMinorUseCaseProvider = linkMinorUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MinorOtpViewModel get() {
    // All three handles are read in newInstance's parameter order, and a fresh MinorOtpViewModel
    // is returned on every call.
    return newInstance(minorCreateUseCaseProvider.get(), linkMinorUseCaseProvider.get(), contextProvider.get());
  }

  public static MinorOtpViewModel_Factory create(
      a_2<MinorEnrollmentOtpUseCase> minorCreateUseCaseProvider,
      a_2<LinkMinorUseCaseProvider> linkMinorUseCaseProvider,
      a_2<Context> contextProvider) {
    return new MinorOtpViewModel_Factory(minorCreateUseCaseProvider, linkMinorUseCaseProvider, contextProvider);
  }

  public static MinorOtpViewModel newInstance(MinorEnrollmentOtpUseCase minorCreateUseCase,
      LinkMinorUseCaseProvider linkMinorUseCase, Context context) {
    return new MinorOtpViewModel(minorCreateUseCase, linkMinorUseCase, context);
  }
}
