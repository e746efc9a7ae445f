/*
 * Adapts the tag listing factory to the view model's Factory interface, so a view model can be
 * requested with only a tag group id. Each create() call forwards to the delegate's get(), which
 * supplies the use cases.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaggageTrackerTagListingViewModel_Factory_Impl implements BaggageTrackerTagListingViewModel.Factory {
  private final BaggageTrackerTagListingViewModel_Factory delegateFactory;

  public BaggageTrackerTagListingViewModel_Factory_Impl(
      BaggageTrackerTagListingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BaggageTrackerTagListingViewModel create(String tagGroupId) {
    return delegateFactory.get(tagGroupId);
  }

  public static Provider<BaggageTrackerTagListingViewModel.Factory> createFactoryProvider(
      BaggageTrackerTagListingViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this one adapter, so the returned provider hands back the same object
    // on every get().
    return InstanceFactory.create(new BaggageTrackerTagListingViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<BaggageTrackerTagListingViewModel.Factory> create(
      BaggageTrackerTagListingViewModel_Factory delegateFactory) {
    // Gives the same result as createFactoryProvider. Each call builds a separate adapter around
    // the delegate.
    return InstanceFactory.create(new BaggageTrackerTagListingViewModel_Factory_Impl(delegateFactory));
  }
}
