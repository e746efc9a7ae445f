package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCase;

import authentication.AuthenticationUseCase;

import dagger.internal.Factory;

import mf.a_2;

/**
 * Creates a LinkMinorViewModel from three a_2 handles. No instance is kept, so every get() yields
 * a separate view model.
 */
public final class LinkMinorViewModel_Factory implements Factory<LinkMinorViewModel> {
  private final a_2<LinkMinorUseCase> useCaseProvider;

  private final a_2<Context> contextProvider;

  private final a_2<AuthenticationUseCase> authenticationUseCaseProvider;

  public LinkMinorViewModel_Factory(a_2<LinkMinorUseCase> useCaseProvider,
      a_2<Context> contextProvider,
      a_2<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.contextProvider = contextProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public LinkMinorViewModel get() {
    // Handles are read left to right: use case, context, then authentication, in newInstance's
    // order. If any read throws, no view model is built.
    return newInstance(useCaseProvider.get(), contextProvider.get(), authenticationUseCaseProvider.get());
  }

  public static LinkMinorViewModel_Factory create(a_2<LinkMinorUseCase> useCaseProvider,
      a_2<Context> contextProvider,
      a_2<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new LinkMinorViewModel_Factory(useCaseProvider, contextProvider, authenticationUseCaseProvider);
  }

  public static LinkMinorViewModel newInstance(LinkMinorUseCase useCase, Context context,
      AuthenticationUseCase authenticationUseCase) {
    return new LinkMinorViewModel(useCase, context, authenticationUseCase);
  }
}
