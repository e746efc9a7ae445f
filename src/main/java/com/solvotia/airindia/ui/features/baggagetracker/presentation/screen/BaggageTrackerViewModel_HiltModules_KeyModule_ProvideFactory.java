/*
 * Offers the main view model's key module's constant true as a Boolean provider. All callers of
 * create() share one factory object.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaggageTrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide() into a Boolean.
    return provide();
  }

  public static BaggageTrackerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return BaggageTrackerViewModel_HiltModules.KeyModule.provide();
  }

  // Lazily initialised singleton holder.
  public static final class InstanceHolder {
    /**
     * The JVM initialises InstanceHolder only once, on first access, so INSTANCE is created a
     * single time and shared by every create() call.
     */
    private static final BaggageTrackerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaggageTrackerViewModel_HiltModules_KeyModule_ProvideFactory();

    public static BaggageTrackerViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
