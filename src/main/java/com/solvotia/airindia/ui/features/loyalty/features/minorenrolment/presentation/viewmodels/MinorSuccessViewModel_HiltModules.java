/*
 * Pairs an abstract BindsModule that exposes MinorSuccessViewModel as a ViewModel with a KeyModule
 * whose provide() always returns true; private constructors block instantiating any of the three
 * classes.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class MinorSuccessViewModel_HiltModules {
  private MinorSuccessViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MinorSuccessViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
