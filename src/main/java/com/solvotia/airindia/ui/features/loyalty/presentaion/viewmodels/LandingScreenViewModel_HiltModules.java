/*
 * Holds two nested classes for LandingScreenViewModel: BindsModule, an abstract binding of the
 * view model to the ViewModel type, and KeyModule with its static provide method.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels;

import androidx.lifecycle.ViewModel;

public final class LandingScreenViewModel_HiltModules {
  private LandingScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method links LandingScreenViewModel to ViewModel and has no implementation.
     */
    public abstract ViewModel binds(LandingScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Takes no input and returns the constant true on every call.
     */
    public static boolean provide() {
      return true;
    }
  }
}
