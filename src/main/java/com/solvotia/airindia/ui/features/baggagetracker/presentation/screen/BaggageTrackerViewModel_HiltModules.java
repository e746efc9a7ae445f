/*
 * Groups the main baggage tracker view model's modules: an abstract binding that exposes it as a
 * ViewModel, and a key marker whose provide() always returns true.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import androidx.lifecycle.ViewModel;

public final class BaggageTrackerViewModel_HiltModules {
  private BaggageTrackerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BaggageTrackerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
