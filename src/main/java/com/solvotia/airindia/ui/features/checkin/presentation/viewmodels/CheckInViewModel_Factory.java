/*
 * Builds CheckInViewModel instances from four injected providers: trips, an Android Context,
 * CheckInUseCase and PreferenceStore. The constructor and the static create only store or wrap the
 * providers. get resolves all four at call time and passes them to the static newInstance, which
 * invokes the view model constructor in the same order.
 */
package com.solvotia.airindia.ui.features.checkin.presentation.viewmodels;

import app.checkin2.CheckInUseCase;

import app.datastore.PreferenceStore;

import mytrip.MyTripUseCaseProvider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInViewModel_Factory implements Factory<CheckInViewModel> {
  private final Provider<MyTripUseCaseProvider> myTripUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CheckInUseCase> checkInUseCaseProvider;

  private final Provider<PreferenceStore> aiDataStoreProvider;

  public CheckInViewModel_Factory(Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CheckInUseCase> checkInUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider) {
    this.myTripUseCaseProvider = myTripUseCaseProvider;
    this.contextProvider = contextProvider;
    this.checkInUseCaseProvider = checkInUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
  }

  @Override
  public CheckInViewModel get() {
    // Providers are resolved left to right. An exception from one skips the rest and yields no
    // view model, and each call returns a newly constructed instance.
    return newInstance(myTripUseCaseProvider.get(), contextProvider.get(), checkInUseCaseProvider.get(), aiDataStoreProvider.get());
  }

  public static CheckInViewModel_Factory create(
      Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CheckInUseCase> checkInUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider) {
    return new CheckInViewModel_Factory(myTripUseCaseProvider, contextProvider, checkInUseCaseProvider, aiDataStoreProvider);
  }

  /**
   * Usable without the factory when all four dependencies are already available; argument order
   * must match the CheckInViewModel constructor.
   */
  public static CheckInViewModel newInstance(MyTripUseCaseProvider myTripUseCaseProvider,
      Context context, CheckInUseCase checkInUseCase, PreferenceStore aiDataStore) {
    return new CheckInViewModel(myTripUseCaseProvider, context, checkInUseCase, aiDataStore);
  }
}
