/*
 * Builds BookFlightViewModel instances from ten injected providers covering preferences, flight
 * booking, the AirIndia repository, trips, loyalty, an Android Context, QuadeTraUseCase,
 * OktaManager, minor enrolment lookup and authentication. The constructor only stores the
 * providers. get resolves all ten at call time and forwards them to the static newInstance, which
 * calls the view model constructor directly. The static create mirrors the constructor, so a
 * factory can be built without resolving anything, and newInstance can be used on its own when the
 * dependencies are already at hand.
 */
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookFlightViewModel_Factory implements Factory<BookFlightViewModel> {
  private final Provider<PreferenceStore> aiDataStoreProvider;

  private final Provider<BookFlightUseCase> bookFlightUseCaseProvider;

  /**
   * Supplies the AirIndiaRepository that newInstance receives as its third argument, appUseCase.
   */
  private final Provider<AirIndiaRepository> appUseCaseProvider;

  private final Provider<MyTripUseCaseProvider> myTripUseCaseProvider;

  private final Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider;

  /**
   * Only the provider is kept here, not a Context. A Context is fetched on each get, so the view
   * model receives whatever Context the binding supplies at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<QuadeTraUseCase> quadeTraUseCaseProvider;

  private final Provider<OktaManager> oktaManagerProvider;

  private final Provider<GetMinorUseCase> getMinorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  public BookFlightViewModel_Factory(Provider<PreferenceStore> aiDataStoreProvider,
      Provider<BookFlightUseCase> bookFlightUseCaseProvider,
      Provider<AirIndiaRepository> appUseCaseProvider,
      Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<QuadeTraUseCase> quadeTraUseCaseProvider,
      Provider<OktaManager> oktaManagerProvider,
      Provider<GetMinorUseCase> getMinorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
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
    // Java evaluates the providers left to right. If one throws, the providers after it are never
    // called and no view model is built.
    return newInstance(aiDataStoreProvider.get(), bookFlightUseCaseProvider.get(), appUseCaseProvider.get(), myTripUseCaseProvider.get(), loyaltyUseCaseProvider.get(), contextProvider.get(), quadeTraUseCaseProvider.get(), oktaManagerProvider.get(), getMinorUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  public static BookFlightViewModel_Factory create(
      Provider<PreferenceStore> aiDataStoreProvider,
      Provider<BookFlightUseCase> bookFlightUseCaseProvider,
      Provider<AirIndiaRepository> appUseCaseProvider,
      Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<QuadeTraUseCase> quadeTraUseCaseProvider,
      Provider<OktaManager> oktaManagerProvider,
      Provider<GetMinorUseCase> getMinorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    // create calls get on none of the providers, so building the factory is cheap and no
    // dependency is resolved until get runs.
    return new BookFlightViewModel_Factory(aiDataStoreProvider, bookFlightUseCaseProvider, appUseCaseProvider, myTripUseCaseProvider, loyaltyUseCaseProvider, contextProvider, quadeTraUseCaseProvider, oktaManagerProvider, getMinorUseCaseProvider, authenticationUseCaseProvider);
  }

  public static BookFlightViewModel newInstance(PreferenceStore aiDataStore,
      BookFlightUseCase bookFlightUseCase, AirIndiaRepository appUseCase,
      MyTripUseCaseProvider myTripUseCaseProvider, LoyaltyUseCaseProvider loyaltyUseCaseProvider,
      Context context, QuadeTraUseCase quadeTraUseCase, OktaManager oktaManager,
      GetMinorUseCase getMinorUseCase, AuthenticationUseCase authenticationUseCase) {
    // Arguments pass straight through in parameter order. A new view model dependency must be
    // added to the fields, the constructor and create parameter lists, get, and this call, all in
    // the same position.
    return new BookFlightViewModel(aiDataStore, bookFlightUseCase, appUseCase, myTripUseCaseProvider, loyaltyUseCaseProvider, context, quadeTraUseCase, oktaManager, getMinorUseCase, authenticationUseCase);
  }
}
