package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import lf.c_2;
import lf.e_2;

import mf.a_2;

/**
 * Adapts the delegate to BaggageTrackerTagListingViewModel.Factory, so callers pass only
 * tagGroupId.
 */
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

  // This method and create() both wrap a new Impl around the same delegate. They differ only in
  // their declared return type.
  public static e_2<BaggageTrackerTagListingViewModel.Factory> createFactoryProvider(
      BaggageTrackerTagListingViewModel_Factory delegateFactory) {
    return new c_2<>(new BaggageTrackerTagListingViewModel_Factory_Impl(delegateFactory));
  }

  public static a_2<BaggageTrackerTagListingViewModel.Factory> create(
      BaggageTrackerTagListingViewModel_Factory delegateFactory) {
    return new c_2<>(new BaggageTrackerTagListingViewModel_Factory_Impl(delegateFactory));
  }
}
