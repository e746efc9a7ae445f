/*
 * Builds BaseViewModel instances from ten dependencies. These include trip, loyalty, onboarding
 * and authentication use cases, a session handler, the preference store and an Android Context.
 * Each dependency is held as a Provider. The create method wraps them in a factory, and get
 * resolves all ten in constructor order on every call. newInstance makes the actual constructor
 * call, so it can also be used directly with concrete values.
 */
package com.solvotia.airindia.ui.ui;

import android.content.Context;

import app.auth.interceptor.SessionHandler;
import app.datastore.PreferenceStore;
import app.usecase2.AppUseCase;
import app.validation.OktaManager;

import authentication.AuthenticationUseCase;

import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;

import dagger.internal.Factory;

import renredor.usecase.RenreDorFlightMenuUseCase;

import javax.inject.Provider;

import mytrip.MyTripUseCaseProvider;

import app.onboarding.OnBoardingUseCase;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<MyTripUseCaseProvider> myTripUseCaseProvider;

  private final Provider<PreferenceStore> aiDataStoreProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider;

  private final Provider<OnBoardingUseCase> onBoardingUseCaseProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<RenreDorFlightMenuUseCase> renreDorGetFlightMenuUseCaseProvider;

  private final Provider<OktaManager> oktaManagerProvider;

  /**
   * This factory does not decide which Context is supplied; it passes on whatever the provider
   * returns.
   */
  private final Provider<Context> contextProvider;

  /**
   * All ten provider types differ, so passing two of them in swapped positions fails to compile
   * instead of silently miswiring the view model.
   */
  public BaseViewModel_Factory(Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider, Provider<AppUseCase> appUseCaseProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider,
      Provider<OnBoardingUseCase> onBoardingUseCaseProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<RenreDorFlightMenuUseCase> renreDorGetFlightMenuUseCaseProvider,
      Provider<OktaManager> oktaManagerProvider, Provider<Context> contextProvider) {
    this.myTripUseCaseProvider = myTripUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
    this.onBoardingUseCaseProvider = onBoardingUseCaseProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.renreDorGetFlightMenuUseCaseProvider = renreDorGetFlightMenuUseCaseProvider;
    this.oktaManagerProvider = oktaManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseViewModel get() {
    // Providers are resolved left to right. If one throws, the providers before it have already
    // run and no view model is built.
    return newInstance(myTripUseCaseProvider.get(), aiDataStoreProvider.get(), appUseCaseProvider.get(), loyaltyUseCaseProvider.get(), onBoardingUseCaseProvider.get(), sessionHandlerProvider.get(), authenticationUseCaseProvider.get(), renreDorGetFlightMenuUseCaseProvider.get(), oktaManagerProvider.get(), contextProvider.get());
  }

  public static BaseViewModel_Factory create(Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider, Provider<AppUseCase> appUseCaseProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider,
      Provider<OnBoardingUseCase> onBoardingUseCaseProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<RenreDorFlightMenuUseCase> renreDorGetFlightMenuUseCaseProvider,
      Provider<OktaManager> oktaManagerProvider, Provider<Context> contextProvider) {
    return new BaseViewModel_Factory(myTripUseCaseProvider, aiDataStoreProvider, appUseCaseProvider, loyaltyUseCaseProvider, onBoardingUseCaseProvider, sessionHandlerProvider, authenticationUseCaseProvider, renreDorGetFlightMenuUseCaseProvider, oktaManagerProvider, contextProvider);
  }

  /**
   * Mirrors the BaseViewModel constructor's parameter order. Reordering parameters means changing
   * this method, get and the constructor together.
   */
  public static BaseViewModel newInstance(MyTripUseCaseProvider myTripUseCase,
      PreferenceStore aiDataStore, AppUseCase appUseCase, LoyaltyUseCaseProvider loyaltyUseCase,
      OnBoardingUseCase onBoardingUseCase, SessionHandler sessionHandler,
      AuthenticationUseCase authenticationUseCase,
      RenreDorFlightMenuUseCase renreDorGetFlightMenuUseCase,
      OktaManager oktaManager, Context context) {
    return new BaseViewModel(myTripUseCase, aiDataStore, appUseCase, loyaltyUseCase, onBoardingUseCase, sessionHandler, authenticationUseCase, renreDorGetFlightMenuUseCase, oktaManager, context);
  }
}
