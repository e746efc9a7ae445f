package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel;

import n3.T_2;

/**
 * The private constructors stop these holder classes from being instantiated outside this file.
 */
public final class FamilyPoolViewModel_HiltModules {
  private FamilyPoolViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract T_2 binds(FamilyPoolViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This always returns true, whatever the state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
