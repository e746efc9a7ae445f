/*
 * Groups two nested holders for FamilyPoolViewModel. BindsModule declares binding it as a
 * ViewModel, and KeyModule.provide() returns a constant true that the key factory passes on.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class FamilyPoolViewModel_HiltModules {
  private FamilyPoolViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FamilyPoolViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
