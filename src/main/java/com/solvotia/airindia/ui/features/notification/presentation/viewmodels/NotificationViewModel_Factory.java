package com.solvotia.airindia.ui.features.notification.presentation.viewmodels;

import app.util.callback.CheckInUseCaseProvider;

import android.content.Context;

import notification.NotificationUseCase;

import lf.e_2;

import mf.a_2;

import app.datastore.PreferenceStore;

import app.AppUseCase;

import mytrip.MyTripUseCaseProvider;

/**
 * Creates a new NotificationViewModel on every get() call, using six providers held for the
 * factory's lifetime.
 */
public final class NotificationViewModel_Factory implements e_2 {
  private final a_2<NotificationUseCase> notificationUseCaseProvider;

  private final a_2<PreferenceStore> aiDataStoreProvider;

  private final a_2<AppUseCase> appUseCaseProvider;

  private final a_2<MyTripUseCaseProvider> myTripUseCaseProvider;

  private final a_2<Context> contextProvider;

  private final a_2<CheckInUseCaseProvider> checkInUseCaseProvider;

  public NotificationViewModel_Factory(
      a_2<NotificationUseCase> notificationUseCaseProvider,
      a_2<PreferenceStore> aiDataStoreProvider,
      a_2<AppUseCase> appUseCaseProvider,
      a_2<MyTripUseCaseProvider> myTripUseCaseProvider,
      a_2<Context> contextProvider,
      a_2<CheckInUseCaseProvider> checkInUseCaseProvider) {
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.myTripUseCaseProvider = myTripUseCaseProvider;
    this.contextProvider = contextProvider;
    this.checkInUseCaseProvider = checkInUseCaseProvider;
  }

  @Override
  public NotificationViewModel get() {
    // All six providers are queried on every call, in constructor-parameter order. The six types
    // are distinct, so misordered arguments fail to compile rather than miswire.
    return newInstance(notificationUseCaseProvider.get(), aiDataStoreProvider.get(), appUseCaseProvider.get(), myTripUseCaseProvider.get(), contextProvider.get(), checkInUseCaseProvider.get());
  }

  public static NotificationViewModel_Factory create(
      a_2<NotificationUseCase> notificationUseCaseProvider,
      a_2<PreferenceStore> aiDataStoreProvider,
      a_2<AppUseCase> appUseCaseProvider,
      a_2<MyTripUseCaseProvider> myTripUseCaseProvider,
      a_2<Context> contextProvider,
      a_2<CheckInUseCaseProvider> checkInUseCaseProvider) {
    return new NotificationViewModel_Factory(notificationUseCaseProvider, aiDataStoreProvider, appUseCaseProvider, myTripUseCaseProvider, contextProvider, checkInUseCaseProvider);
  }

  /**
   * Static, so a NotificationViewModel can be built directly from resolved dependencies without
   * going through the providers.
   */
  public static NotificationViewModel newInstance(NotificationUseCase notificationUseCase,
      PreferenceStore aiDataStore, AppUseCase appUseCase, MyTripUseCaseProvider myTripUseCase,
      Context context, CheckInUseCaseProvider checkInUseCase) {
    return new NotificationViewModel(notificationUseCase, aiDataStore, appUseCase, myTripUseCase, context, checkInUseCase);
  }
}
