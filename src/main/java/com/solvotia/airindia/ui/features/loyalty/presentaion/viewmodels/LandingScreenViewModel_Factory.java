/*
 * Builds LandingScreenViewModel instances from ten injected dependencies, among them the loyalty
 * landing use case, a preference store, a widget use case, a repository, authentication, an Okta
 * manager and a minor use case. The constructor and create only store the providers. Each get call
 * reads every provider once and forwards the ten values to newInstance, which calls the view model
 * constructor. get, newInstance and the view model constructor all take the values in the order
 * the fields are declared.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels;

import app.airindia.repository.AirIndiaRepository;
import authentication.AuthenticationUseCase;
import app.datastore.PreferenceStore;
import lounge.QuadeTraUseCase;
import app.validation.OktaManager;
import app.widgetapi.AiWidgetUseCase;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider;

import dagger.internal.Provider;


public final class LandingScreenViewModel_Factory implements Provider {
  private final Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider;

  /**
   * Supplies the PreferenceStore that becomes the second constructor argument.
   */
  private final Provider<PreferenceStore> aiDataStoreProvider;

  /**
   * Supplies the AiWidgetUseCase, passed third.
   */
  private final Provider<AiWidgetUseCase> widgetUseCaseProvider;

  /**
   * Despite its name this supplies an AirIndiaRepository, not a use case; it is passed fourth, as
   * the appUseCase argument of newInstance.
   */
  private final Provider<AirIndiaRepository> appUseCaseProvider;

  /**
   * Despite the name, this holds a QuadeTraUseCase provider.
   */
  private final Provider<QuadeTraUseCase> quadeTraProvider;

  private final Provider<Context> contextProvider;

  /**
   * Holds an AuthenticationUseCase provider.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * Although its type name ends in Provider, the value obtained here is itself passed on as
   * updatePrimaryContactUseCase, the eighth argument.
   */
  private final Provider<UpdatePrimaryContactUseCaseProvider> updatePrimaryContactUseCaseProvider;

  /**
   * Supplies the OktaManager, the ninth argument.
   */
  private final Provider<OktaManager> oktaManagerProvider;

  /**
   * Supplies the GetMinorUseCase, passed last.
   */
  private final Provider<GetMinorUseCase> minorUseCaseProvider;

  public LandingScreenViewModel_Factory(
      Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider,
      Provider<AiWidgetUseCase> widgetUseCaseProvider,
      Provider<AirIndiaRepository> appUseCaseProvider,
      Provider<QuadeTraUseCase> quadeTraProvider, Provider<Context> contextProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpdatePrimaryContactUseCaseProvider> updatePrimaryContactUseCaseProvider,
      Provider<OktaManager> oktaManagerProvider,
      Provider<GetMinorUseCase> minorUseCaseProvider) {
    this.loyaltyLandingUseCaseProvider = loyaltyLandingUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
    this.widgetUseCaseProvider = widgetUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.quadeTraProvider = quadeTraProvider;
    this.contextProvider = contextProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.updatePrimaryContactUseCaseProvider = updatePrimaryContactUseCaseProvider;
    this.oktaManagerProvider = oktaManagerProvider;
    this.minorUseCaseProvider = minorUseCaseProvider;
  }

  @Override
  public LandingScreenViewModel get() {
    // Calls get on all ten providers, in field order, on each invocation, so every result is a new
    // view model. An exception from any provider stops construction before newInstance runs.
    return newInstance(loyaltyLandingUseCaseProvider.get(), aiDataStoreProvider.get(), widgetUseCaseProvider.get(), appUseCaseProvider.get(), quadeTraProvider.get(), contextProvider.get(), authenticationUseCaseProvider.get(), updatePrimaryContactUseCaseProvider.get(), oktaManagerProvider.get(), minorUseCaseProvider.get());
  }

  /**
   * Static entry point equal to the constructor; each call returns a new factory, unlike the
   * single shared instance used by the key-module factories.
   */
  public static LandingScreenViewModel_Factory create(
      Provider<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider,
      Provider<AiWidgetUseCase> widgetUseCaseProvider,
      Provider<AirIndiaRepository> appUseCaseProvider,
      Provider<QuadeTraUseCase> quadeTraProvider, Provider<Context> contextProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpdatePrimaryContactUseCaseProvider> updatePrimaryContactUseCaseProvider,
      Provider<OktaManager> oktaManagerProvider,
      Provider<GetMinorUseCase> minorUseCaseProvider) {
    return new LandingScreenViewModel_Factory(loyaltyLandingUseCaseProvider, aiDataStoreProvider, widgetUseCaseProvider, appUseCaseProvider, quadeTraProvider, contextProvider, authenticationUseCaseProvider, updatePrimaryContactUseCaseProvider, oktaManagerProvider, minorUseCaseProvider);
  }

  /**
   * Lets callers that already hold the ten values build the view model without any providers.
   */
  public static LandingScreenViewModel newInstance(LoyaltyLandingUseCase loyaltyLandingUseCase,
      PreferenceStore aiDataStore, AiWidgetUseCase widgetUseCase, AirIndiaRepository appUseCase,
      QuadeTraUseCase quadeTra, Context context,
      AuthenticationUseCase authenticationUseCase,
      UpdatePrimaryContactUseCaseProvider updatePrimaryContactUseCase, OktaManager oktaManager,
      GetMinorUseCase minorUseCase) {
    return new LandingScreenViewModel(loyaltyLandingUseCase, aiDataStore, widgetUseCase, appUseCase, quadeTra, context, authenticationUseCase, updatePrimaryContactUseCase, oktaManager, minorUseCase);
  }
}
