package com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels;

import app.datastore.PreferenceStore;

import mytrip.MyTripUseCaseProvider;

import lf.e_2;

import mf.a_2;

/**
 * Creates a new ManageBookingViewModel on every get() call, so no instance is shared between
 * callers.
 */
public final class ManageBookingViewModel_Factory implements e_2 {
  private final a_2<MyTripUseCaseProvider> myTripUseCaseProvider;

  private final a_2<PreferenceStore> aiDataStoreProvider;

  public ManageBookingViewModel_Factory(
      a_2<MyTripUseCaseProvider> myTripUseCaseProvider,
      a_2<PreferenceStore> aiDataStoreProvider) {
    this.myTripUseCaseProvider = myTripUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
  }

  @Override
  public ManageBookingViewModel get() {
    // Both providers are queried again on each call; nothing is cached in this factory.
    return newInstance(myTripUseCaseProvider.get(), aiDataStoreProvider.get());
  }

  public static ManageBookingViewModel_Factory create(
      a_2<MyTripUseCaseProvider> myTripUseCaseProvider,
      a_2<PreferenceStore> aiDataStoreProvider) {
    return new ManageBookingViewModel_Factory(myTripUseCaseProvider, aiDataStoreProvider);
  }

  public static ManageBookingViewModel newInstance(MyTripUseCaseProvider myTripUseCase,
      PreferenceStore aiDataStore) {
    return new ManageBookingViewModel(myTripUseCase, aiDataStore);
  }
}
