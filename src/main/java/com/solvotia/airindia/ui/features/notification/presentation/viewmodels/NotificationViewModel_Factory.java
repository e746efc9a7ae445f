/*
 * Builds NotificationViewModel for Dagger from six dependencies, each held behind its own
 * provider. The constructor only stores the providers, and nothing is resolved until get runs. At
 * that point get asks every provider for a value and passes all six to newInstance, which calls
 * the view model constructor with them in the same order.
 */
package com.solvotia.airindia.ui.features.notification.presentation.viewmodels;

import app.util.callback.CheckInUseCaseProvider;

import android.content.Context;

import notification.NotificationUseCase;


import javax.inject.Provider;

import app.datastore.PreferenceStore;

import app.usecase2.AppUseCase;

import mytrip.MyTripUseCaseProvider;

public final class NotificationViewModel_Factory implements Provider {
  private final Provider<NotificationUseCase> notificationUseCaseProvider;

  private final Provider<PreferenceStore> aiDataStoreProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<MyTripUseCaseProvider> myTripUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CheckInUseCaseProvider> checkInUseCaseProvider;

  public NotificationViewModel_Factory(
      Provider<NotificationUseCase> notificationUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CheckInUseCaseProvider> checkInUseCaseProvider) {
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.myTripUseCaseProvider = myTripUseCaseProvider;
    this.contextProvider = contextProvider;
    this.checkInUseCaseProvider = checkInUseCaseProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Providers are queried left to right on every call, so each view model gets values fetched at
    // that moment; if any provider throws, no view model is built.
    return newInstance(notificationUseCaseProvider.get(), aiDataStoreProvider.get(), appUseCaseProvider.get(), myTripUseCaseProvider.get(), contextProvider.get(), checkInUseCaseProvider.get());
  }

  /**
   * Wires the same six providers into a new factory; each call returns a separate factory object.
   */
  public static NotificationViewModel_Factory create(
      Provider<NotificationUseCase> notificationUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<MyTripUseCaseProvider> myTripUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CheckInUseCaseProvider> checkInUseCaseProvider) {
    return new NotificationViewModel_Factory(notificationUseCaseProvider, aiDataStoreProvider, appUseCaseProvider, myTripUseCaseProvider, contextProvider, checkInUseCaseProvider);
  }

  /**
   * The argument order must match the NotificationViewModel constructor exactly: notification use
   * case, data store, app use case, trip use case, Context, then check-in use case.
   */
  public static NotificationViewModel newInstance(NotificationUseCase notificationUseCase,
      PreferenceStore aiDataStore, AppUseCase appUseCase, MyTripUseCaseProvider myTripUseCase,
      Context context, CheckInUseCaseProvider checkInUseCase) {
    return new NotificationViewModel(notificationUseCase, aiDataStore, appUseCase, myTripUseCase, context, checkInUseCase);
  }
}
