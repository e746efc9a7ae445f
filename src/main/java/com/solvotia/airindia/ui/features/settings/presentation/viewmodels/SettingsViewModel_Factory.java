/*
 * Builds SettingsViewModel instances by holding one Provider for each constructor dependency and
 * resolving them only when get is called. The create method wraps five providers in a new factory.
 * The get method pulls one value from each provider, in constructor order, and passes them to
 * newInstance. newInstance calls the SettingsViewModel constructor directly, so it also works with
 * concrete dependencies and no providers.
 */
package com.solvotia.airindia.ui.features.settings.presentation.viewmodels;

import android.app.Application;

import app.datastore.PreferenceStore;
import app.airindia.repository.AirIndiaRepository;

import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import notification.NotificationUseCase;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PreferenceStore> aiDataStoreProvider;

  /**
   * Supplies the repository passed as the second constructor argument, whatever the field name
   * suggests.
   */
  private final Provider<AirIndiaRepository> appUseCaseProvider;

  private final Provider<NotificationUseCase> notificationUseCaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider;

  public SettingsViewModel_Factory(Provider<PreferenceStore> aiDataStoreProvider,
      Provider<AirIndiaRepository> appUseCaseProvider,
      Provider<NotificationUseCase> notificationUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider) {
    this.aiDataStoreProvider = aiDataStoreProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Every call asks each provider again and returns a new view model. Whether the dependencies
    // are shared therefore depends on the providers, not on this factory.
    return newInstance(aiDataStoreProvider.get(), appUseCaseProvider.get(), notificationUseCaseProvider.get(), applicationProvider.get(), loyaltyUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<PreferenceStore> aiDataStoreProvider,
      Provider<AirIndiaRepository> appUseCaseProvider,
      Provider<NotificationUseCase> notificationUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider) {
    return new SettingsViewModel_Factory(aiDataStoreProvider, appUseCaseProvider, notificationUseCaseProvider, applicationProvider, loyaltyUseCaseProvider);
  }

  /**
   * The parameter order must match the SettingsViewModel constructor, because get passes its
   * values in this same order.
   */
  public static SettingsViewModel newInstance(PreferenceStore aiDataStore,
      AirIndiaRepository appUseCase, NotificationUseCase notificationUseCase,
      Application application, LoyaltyUseCaseProvider loyaltyUseCase) {
    return new SettingsViewModel(aiDataStore, appUseCase, notificationUseCase, application, loyaltyUseCase);
  }
}
