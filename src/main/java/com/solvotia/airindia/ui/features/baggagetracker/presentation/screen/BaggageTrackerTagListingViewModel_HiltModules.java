/*
 * Declares the tag listing modules: a binding module that takes the view model's Factory and
 * returns it as Object, and a key marker whose provide() always returns true.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

public final class BaggageTrackerTagListingViewModel_HiltModules {
  private BaggageTrackerTagListingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract Object bind(BaggageTrackerTagListingViewModel.Factory factory);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
