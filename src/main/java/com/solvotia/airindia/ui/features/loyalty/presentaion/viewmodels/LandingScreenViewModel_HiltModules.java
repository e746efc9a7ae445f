package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels;

import n3.T_2;

/**
 * Only groups the nested modules and cannot be instantiated from outside.
 */
public final class LandingScreenViewModel_HiltModules {
  private LandingScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method links LandingScreenViewModel to T_2 and has no implementation.
     */
    public abstract T_2 binds(LandingScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
