/*
 * Builds DataMigrationViewModel instances from three injected providers: trips, PreferenceStore
 * and BoardingPassDataSource. The constructor and the static create only keep the providers. get
 * resolves all three at call time and passes them to the static newInstance, which constructs the
 * view model directly.
 */
package com.solvotia.airindia.ui.features.dataMigration.presentation.viewmodel;

import mytrip.MyTripUseCaseProvider;

import app.datastore.PreferenceStore;

import boardingpass.data.BoardingPassDataSource;


import javax.inject.Provider;

public final class DataMigrationViewModel_Factory implements Provider<DataMigrationViewModel> {
  private final Provider<MyTripUseCaseProvider> myTripUseCaseProvider;

  private final Provider<PreferenceStore> aiDataStoreProvider;

  /**
   * Supplies the BoardingPassDataSource that newInstance receives as boardingPassDataSource.
   */
  private final Provider<BoardingPassDataSource> boardingPassUseCaseProvider;

  public DataMigrationViewModel_Factory(
      Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider,
      Provider<BoardingPassDataSource> boardingPassUseCaseProvider) {
    this.myTripUseCaseProvider = myTripUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
    this.boardingPassUseCaseProvider = boardingPassUseCaseProvider;
  }

  @Override
  public DataMigrationViewModel get() {
    // Resolved left to right on every call, so each get yields a new view model. If any provider
    // throws, none is built.
    return newInstance(myTripUseCaseProvider.get(), aiDataStoreProvider.get(), boardingPassUseCaseProvider.get());
  }

  public static DataMigrationViewModel_Factory create(
      Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider,
      Provider<BoardingPassDataSource> boardingPassUseCaseProvider) {
    return new DataMigrationViewModel_Factory(myTripUseCaseProvider, aiDataStoreProvider, boardingPassUseCaseProvider);
  }

  public static DataMigrationViewModel newInstance(MyTripUseCaseProvider myTripUseCaseProvider,
      PreferenceStore aiDataStore, BoardingPassDataSource boardingPassDataSource) {
    return new DataMigrationViewModel(myTripUseCaseProvider, aiDataStore, boardingPassDataSource);
  }
}
