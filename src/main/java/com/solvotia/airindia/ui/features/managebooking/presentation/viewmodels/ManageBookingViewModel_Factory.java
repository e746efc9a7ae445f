/*
 * Builds ManageBookingViewModel instances for Dagger from two providers held as fields. Providers
 * are only stored at construction, and both are queried each time get runs. The results go to
 * newInstance, so every view model receives the values the providers return at that moment. The
 * static create method gives the same wiring without calling the constructor directly, and
 * newInstance builds the view model from objects the caller already has.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels;

import app.datastore.PreferenceStore;

import mytrip.MyTripUseCaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageBookingViewModel_Factory implements Factory {
  private final Provider<MyTripUseCaseProvider> myTripUseCaseProvider;

  private final Provider<PreferenceStore> aiDataStoreProvider;

  public ManageBookingViewModel_Factory(
      Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider) {
    this.myTripUseCaseProvider = myTripUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
  }

  @Override
  public ManageBookingViewModel get() {
    return newInstance(myTripUseCaseProvider.get(), aiDataStoreProvider.get());
  }

  public static ManageBookingViewModel_Factory create(
      Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider) {
    return new ManageBookingViewModel_Factory(myTripUseCaseProvider, aiDataStoreProvider);
  }

  public static ManageBookingViewModel newInstance(MyTripUseCaseProvider myTripUseCase,
      PreferenceStore aiDataStore) {
    return new ManageBookingViewModel(myTripUseCase, aiDataStore);
  }
}
