/*
 * Offers the tag listing key module's constant true as a Boolean provider. All callers of create()
 * share a single factory object.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaggageTrackerTagListingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide() into a Boolean on each call.
    return provide();
  }

  public static BaggageTrackerTagListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return BaggageTrackerTagListingViewModel_HiltModules.KeyModule.provide();
  }

  // Lazily initialised singleton holder.
  public static final class InstanceHolder {
    /**
     * The JVM initialises InstanceHolder only once, on its first use through create(), so INSTANCE
     * is built a single time and reused by every caller.
     */
    private static final BaggageTrackerTagListingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaggageTrackerTagListingViewModel_HiltModules_KeyModule_ProvideFactory();

    public static BaggageTrackerTagListingViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
