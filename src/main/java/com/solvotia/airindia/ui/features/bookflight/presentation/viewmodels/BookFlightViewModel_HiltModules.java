package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels;

import n3.T_2;

public final class BookFlightViewModel_HiltModules {
  private BookFlightViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so it is never instantiated directly. binds has no body
   * here.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract T_2 binds(BookFlightViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
