/*
 * Wires the view model for linking a minor to the LinkMinorUseCase, a Context and an
 * AuthenticationUseCase. get() pulls one value from each provider and passes them to
 * newInstance(), which callers can also use directly when they already hold all three
 * dependencies. create() and the constructor only store the providers, so none of them is called
 * until the first get().
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCase;

import authentication.AuthenticationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a LinkMinorViewModel from three Provider handles. No instance is kept, so every get() yields
 * a separate view model.
 */
public final class LinkMinorViewModel_Factory implements Factory<LinkMinorViewModel> {
  private final Provider<LinkMinorUseCase> useCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  public LinkMinorViewModel_Factory(Provider<LinkMinorUseCase> useCaseProvider,
      Provider<Context> contextProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.contextProvider = contextProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public LinkMinorViewModel get() {
    // Java evaluates the arguments left to right, so the use case is read first, then the context,
    // then the authentication use case. If one provider throws, the later ones are not called and
    // no view model is built.
    return newInstance(useCaseProvider.get(), contextProvider.get(), authenticationUseCaseProvider.get());
  }

  public static LinkMinorViewModel_Factory create(Provider<LinkMinorUseCase> useCaseProvider,
      Provider<Context> contextProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new LinkMinorViewModel_Factory(useCaseProvider, contextProvider, authenticationUseCaseProvider);
  }

  public static LinkMinorViewModel newInstance(LinkMinorUseCase useCase, Context context,
      AuthenticationUseCase authenticationUseCase) {
    return new LinkMinorViewModel(useCase, context, authenticationUseCase);
  }
}
