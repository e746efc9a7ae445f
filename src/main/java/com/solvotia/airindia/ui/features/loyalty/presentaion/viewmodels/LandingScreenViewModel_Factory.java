package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels;

import app.AppUseCase;
import auth.AuthUseCase;
import app.datastore.PreferenceStore;
import lounge.QuadeTraUseCase;
import app.validation.OktaManager;
import widget.WidgetUseCase;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider;

import lf.e_2;

import mf.a_2;

/**
 * Builds a LandingScreenViewModel from ten providers and creates a new view model on every get().
 */
public final class LandingScreenViewModel_Factory implements e_2 {
  private final a_2<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider;

  private final a_2<PreferenceStore> aiDataStoreProvider;

  private final a_2<WidgetUseCase> widgetUseCaseProvider;

  private final a_2<AppUseCase> appUseCaseProvider;

  /**
   * Despite the name, this holds a QuadeTraUseCase provider.
   */
  private final a_2<QuadeTraUseCase> quadeTraProvider;

  private final a_2<Context> contextProvider;

  /**
   * Holds an AuthUseCase provider, not an AuthenticationUseCase.
   */
  private final a_2<AuthUseCase> authenticationUseCaseProvider;

  /**
   * The type itself is UpdatePrimaryContactUseCaseProvider. get() yields one, and it is passed on
   * as updatePrimaryContactUseCase.
   */
  private final a_2<UpdatePrimaryContactUseCaseProvider> updatePrimaryContactUseCaseProvider;

  private final a_2<OktaManager> oktaManagerProvider;

  private final a_2<GetMinorUseCase> minorUseCaseProvider;

  public LandingScreenViewModel_Factory(
      a_2<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      a_2<PreferenceStore> aiDataStoreProvider,
      a_2<WidgetUseCase> widgetUseCaseProvider,
      a_2<AppUseCase> appUseCaseProvider,
      a_2<QuadeTraUseCase> quadeTraProvider, a_2<Context> contextProvider,
      a_2<AuthUseCase> authenticationUseCaseProvider,
      a_2<UpdatePrimaryContactUseCaseProvider> updatePrimaryContactUseCaseProvider,
      a_2<OktaManager> oktaManagerProvider,
      a_2<GetMinorUseCase> minorUseCaseProvider) {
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
    // Each of the ten providers is read once per call, in constructor order. Since every type
    // differs, a misordered argument fails to compile.
    return newInstance(loyaltyLandingUseCaseProvider.get(), aiDataStoreProvider.get(), widgetUseCaseProvider.get(), appUseCaseProvider.get(), quadeTraProvider.get(), contextProvider.get(), authenticationUseCaseProvider.get(), updatePrimaryContactUseCaseProvider.get(), oktaManagerProvider.get(), minorUseCaseProvider.get());
  }

  public static LandingScreenViewModel_Factory create(
      a_2<LoyaltyLandingUseCase> loyaltyLandingUseCaseProvider,
      a_2<PreferenceStore> aiDataStoreProvider,
      a_2<WidgetUseCase> widgetUseCaseProvider,
      a_2<AppUseCase> appUseCaseProvider,
      a_2<QuadeTraUseCase> quadeTraProvider, a_2<Context> contextProvider,
      a_2<AuthUseCase> authenticationUseCaseProvider,
      a_2<UpdatePrimaryContactUseCaseProvider> updatePrimaryContactUseCaseProvider,
      a_2<OktaManager> oktaManagerProvider,
      a_2<GetMinorUseCase> minorUseCaseProvider) {
    return new LandingScreenViewModel_Factory(loyaltyLandingUseCaseProvider, aiDataStoreProvider, widgetUseCaseProvider, appUseCaseProvider, quadeTraProvider, contextProvider, authenticationUseCaseProvider, updatePrimaryContactUseCaseProvider, oktaManagerProvider, minorUseCaseProvider);
  }

  /**
   * Takes ready dependencies. The parameter order must stay in step with the
   * LandingScreenViewModel constructor.
   */
  public static LandingScreenViewModel newInstance(LoyaltyLandingUseCase loyaltyLandingUseCase,
      PreferenceStore aiDataStore, WidgetUseCase widgetUseCase, AppUseCase appUseCase,
      QuadeTraUseCase quadeTra, Context context,
      AuthUseCase authenticationUseCase,
      UpdatePrimaryContactUseCaseProvider updatePrimaryContactUseCase, OktaManager oktaManager,
      GetMinorUseCase minorUseCase) {
    return new LandingScreenViewModel(loyaltyLandingUseCase, aiDataStore, widgetUseCase, appUseCase, quadeTra, context, authenticationUseCase, updatePrimaryContactUseCase, oktaManager, minorUseCase);
  }
}
