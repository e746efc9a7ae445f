/*
 * Adapts the PNR listing factory to the view model's own Factory interface, so a caller only
 * supplies the four runtime values to get a view model. Each create() call forwards directly to
 * the delegate's get(), which also resolves the three use cases.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaggageTrackerPNRListingViewModel_Factory_Impl implements BaggageTrackerPNRListingViewModel.Factory {
  private final BaggageTrackerPNRListingViewModel_Factory delegateFactory;

  public BaggageTrackerPNRListingViewModel_Factory_Impl(
      BaggageTrackerPNRListingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BaggageTrackerPNRListingViewModel create(String pnrNumber, String lastName,
      boolean isFromSearchScreen, String tagGroupId) {
    return delegateFactory.get(pnrNumber, lastName, isFromSearchScreen, tagGroupId);
  }

  public static Provider<BaggageTrackerPNRListingViewModel.Factory> createFactoryProvider(
      BaggageTrackerPNRListingViewModel_Factory delegateFactory) {
    // InstanceFactory wraps the single adapter object, so every get() on the returned provider
    // yields that same adapter.
    return InstanceFactory.create(new BaggageTrackerPNRListingViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<BaggageTrackerPNRListingViewModel.Factory> create(
      BaggageTrackerPNRListingViewModel_Factory delegateFactory) {
    // Gives the same result as createFactoryProvider. Each call to either method builds a new
    // adapter around the given delegate.
    return InstanceFactory.create(new BaggageTrackerPNRListingViewModel_Factory_Impl(delegateFactory));
  }
}
