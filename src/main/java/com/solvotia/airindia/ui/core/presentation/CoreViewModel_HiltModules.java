package com.solvotia.airindia.ui.core.presentation;

import n3.T_2;

public final class CoreViewModel_HiltModules {
  private CoreViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the key factory below forwards this value unchanged.
     */
    public static boolean provide() {
      return true;
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract T_2 binds(CoreViewModel vm);
  }
}
