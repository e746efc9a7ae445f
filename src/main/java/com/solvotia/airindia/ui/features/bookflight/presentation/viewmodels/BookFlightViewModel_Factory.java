package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels;

import app.validation.OktaManager;

import app.datastore.PreferenceStore;

import app.bookflight.domain.BookFlightUseCase;

import app.airindia.repository.AirIndiaRepository;

import mytrip.MyTripUseCaseProvider;

import lounge.QuadeTraUseCase;

import authentication.AuthenticationUseCase;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase;

import lf.e_2;

import mf.a_2;

/**
 * Holds ten sources and builds a BookFlightViewModel from them. get() reads all ten on each call,
 * in declaration order.
 */
public final class BookFlightViewModel_Factory implements e_2<BookFlightViewModel> {
  private final a_2<PreferenceStore> aiDataStoreProvider;

  private final a_2<BookFlightUseCase> bookFlightUseCaseProvider;

  /**
   * Typed AirIndiaRepository. newInstance receives it as the appUseCase argument, third in order.
   */
  private final a_2<AirIndiaRepository> appUseCaseProvider;

  private final a_2<MyTripUseCaseProvider> myTripUseCaseProvider;

  private final a_2<LoyaltyUseCaseProvider> loyaltyUseCaseProvider;

  /**
   * The Context goes to the view model as is. Which Context it is depends on what contextProvider
   * returns.
   */
  private final a_2<Context> contextProvider;

  private final a_2<QuadeTraUseCase> quadeTraUseCaseProvider;

  private final a_2<OktaManager> oktaManagerProvider;

  private final a_2<GetMinorUseCase> getMinorUseCaseProvider;

  private final a_2<AuthenticationUseCase> authenticationUseCaseProvider;

  public BookFlightViewModel_Factory(a_2<PreferenceStore> aiDataStoreProvider,
      a_2<BookFlightUseCase> bookFlightUseCaseProvider,
      a_2<AirIndiaRepository> appUseCaseProvider,
      a_2<MyTripUseCaseProvider> myTripUseCaseProvider,
      a_2<LoyaltyUseCaseProvider> loyaltyUseCaseProvider,
      a_2<Context> contextProvider,
      a_2<QuadeTraUseCase> quadeTraUseCaseProvider,
      a_2<OktaManager> oktaManagerProvider,
      a_2<GetMinorUseCase> getMinorUseCaseProvider,
      a_2<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.aiDataStoreProvider = aiDataStoreProvider;
    this.bookFlightUseCaseProvider = bookFlightUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.myTripUseCaseProvider = myTripUseCaseProvider;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
    this.contextProvider = contextProvider;
    this.quadeTraUseCaseProvider = quadeTraUseCaseProvider;
    this.oktaManagerProvider = oktaManagerProvider;
    this.getMinorUseCaseProvider = getMinorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public BookFlightViewModel get() {
    // The argument order must match newInstance. All ten types differ, so a swap fails to compile
    // instead of passing a value to the wrong parameter. If a get() throws, construction stops and
    // later sources are not read.
    return newInstance(aiDataStoreProvider.get(), bookFlightUseCaseProvider.get(), appUseCaseProvider.get(), myTripUseCaseProvider.get(), loyaltyUseCaseProvider.get(), contextProvider.get(), quadeTraUseCaseProvider.get(), oktaManagerProvider.get(), getMinorUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  /**
   * Each call wraps the given sources in a new factory. No factory instance is shared between
   * calls.
   */
  public static BookFlightViewModel_Factory create(
      a_2<PreferenceStore> aiDataStoreProvider,
      a_2<BookFlightUseCase> bookFlightUseCaseProvider,
      a_2<AirIndiaRepository> appUseCaseProvider,
      a_2<MyTripUseCaseProvider> myTripUseCaseProvider,
      a_2<LoyaltyUseCaseProvider> loyaltyUseCaseProvider,
      a_2<Context> contextProvider,
      a_2<QuadeTraUseCase> quadeTraUseCaseProvider,
      a_2<OktaManager> oktaManagerProvider,
      a_2<GetMinorUseCase> getMinorUseCaseProvider,
      a_2<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new BookFlightViewModel_Factory(aiDataStoreProvider, bookFlightUseCaseProvider, appUseCaseProvider, myTripUseCaseProvider, loyaltyUseCaseProvider, contextProvider, quadeTraUseCaseProvider, oktaManagerProvider, getMinorUseCaseProvider, authenticationUseCaseProvider);
  }

  /**
   * Passes its arguments straight to the view model constructor in the same order, so callers with
   * ready dependencies can skip the sources.
   */
  public static BookFlightViewModel newInstance(PreferenceStore aiDataStore,
      BookFlightUseCase bookFlightUseCase, AirIndiaRepository appUseCase,
      MyTripUseCaseProvider myTripUseCaseProvider, LoyaltyUseCaseProvider loyaltyUseCaseProvider,
      Context context, QuadeTraUseCase quadeTraUseCase, OktaManager oktaManager,
      GetMinorUseCase getMinorUseCase, AuthenticationUseCase authenticationUseCase) {
    return new BookFlightViewModel(aiDataStore, bookFlightUseCase, appUseCase, myTripUseCaseProvider, loyaltyUseCaseProvider, context, quadeTraUseCase, oktaManager, getMinorUseCase, authenticationUseCase);
  }
}
