/*
 * Builds BaggageTrackerViewModel instances from six providers: the Application, a PreferenceStore,
 * an AppUseCase and three baggage tracker use cases (clean-up, PNR baggage details and tag group
 * creation). Construction only stores the providers. Each get() call resolves all six, in the same
 * order as the view model's constructor arguments, and passes them to newInstance, which creates a
 * new view model. create() is a static equivalent of the constructor. newInstance lets a caller
 * that already holds the six dependencies skip the providers.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import android.app.Application;

import app.datastore.PreferenceStore;

import app.usecase2.AppUseCase;

import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerCreateTagGroupUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPerformCleanUseCase;

import dagger.internal.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaggageTrackerViewModel_Factory implements Provider<BaggageTrackerViewModel> {
  // Supplies the Application, the first constructor argument, so the view model receives an
  // application-level object rather than a screen-level one.
  private final Provider<Application> applicationProvider;

  // Supplies the PreferenceStore, which the view model receives under the parameter name
  // aiDataStore.
  private final Provider<PreferenceStore> aiDataStoreProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  // The field name says clean-up, but the provider returns a BaggageTrackerPerformCleanUseCase. It
  // becomes the fourth constructor argument.
  private final Provider<BaggageTrackerPerformCleanUseCase> baggageTrackerCleanUpUseCaseProvider;

  private final Provider<BaggageTrackerPNRBaggageDetailsUseCase> baggageTrackerPNRBaggageDetailsUseCaseProvider;

  private final Provider<BaggageTrackerCreateTagGroupUseCase> baggageTrackerCreateTagGroupUseCaseProvider;

  public BaggageTrackerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PreferenceStore> aiDataStoreProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<BaggageTrackerPerformCleanUseCase> baggageTrackerCleanUpUseCaseProvider,
      Provider<BaggageTrackerPNRBaggageDetailsUseCase> baggageTrackerPNRBaggageDetailsUseCaseProvider,
      Provider<BaggageTrackerCreateTagGroupUseCase> baggageTrackerCreateTagGroupUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.baggageTrackerCleanUpUseCaseProvider = baggageTrackerCleanUpUseCaseProvider;
    this.baggageTrackerPNRBaggageDetailsUseCaseProvider = baggageTrackerPNRBaggageDetailsUseCaseProvider;
    this.baggageTrackerCreateTagGroupUseCaseProvider = baggageTrackerCreateTagGroupUseCaseProvider;
  }

  @Override
  public BaggageTrackerViewModel get() {
    // Each call asks all six providers again. Whether any dependency is a shared object or a new
    // one is decided by its provider, not by this method. If any provider throws, no view model is
    // built.
    return newInstance(applicationProvider.get(), aiDataStoreProvider.get(), appUseCaseProvider.get(), baggageTrackerCleanUpUseCaseProvider.get(), baggageTrackerPNRBaggageDetailsUseCaseProvider.get(), baggageTrackerCreateTagGroupUseCaseProvider.get());
  }

  public static BaggageTrackerViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<PreferenceStore> aiDataStoreProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<BaggageTrackerPerformCleanUseCase> baggageTrackerCleanUpUseCaseProvider,
      Provider<BaggageTrackerPNRBaggageDetailsUseCase> baggageTrackerPNRBaggageDetailsUseCaseProvider,
      Provider<BaggageTrackerCreateTagGroupUseCase> baggageTrackerCreateTagGroupUseCaseProvider) {
    return new BaggageTrackerViewModel_Factory(applicationProvider, aiDataStoreProvider, appUseCaseProvider, baggageTrackerCleanUpUseCaseProvider, baggageTrackerPNRBaggageDetailsUseCaseProvider, baggageTrackerCreateTagGroupUseCaseProvider);
  }

  // The parameter order must stay the same as BaggageTrackerViewModel's constructor, because get()
  // passes its values to this method by position.
  public static BaggageTrackerViewModel newInstance(Application application,
      PreferenceStore aiDataStore, AppUseCase appUseCase,
      BaggageTrackerPerformCleanUseCase baggageTrackerCleanUpUseCase,
      BaggageTrackerPNRBaggageDetailsUseCase baggageTrackerPNRBaggageDetailsUseCase,
      BaggageTrackerCreateTagGroupUseCase baggageTrackerCreateTagGroupUseCase) {
    return new BaggageTrackerViewModel(application, aiDataStore, appUseCase, baggageTrackerCleanUpUseCase, baggageTrackerPNRBaggageDetailsUseCase, baggageTrackerCreateTagGroupUseCase);
  }
}
