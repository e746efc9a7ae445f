/*
 * Declares the PNR listing modules: a binding module that takes the view model's Factory rather
 * than the view model and returns it as Object, and a key marker whose provide() always returns
 * true.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

public final class BaggageTrackerPNRListingViewModel_HiltModules {
  private BaggageTrackerPNRListingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract Object bind(BaggageTrackerPNRListingViewModel.Factory factory);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
