/*
 * Pairs an abstract BindsModule that exposes MinorOtpViewModel under the ViewModel type with a
 * KeyModule whose provide() always returns true; private constructors block instantiating any of
 * the three classes.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class MinorOtpViewModel_HiltModules {
  private MinorOtpViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MinorOtpViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
