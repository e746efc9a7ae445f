/*
 * Groups BindsModule, which declares an abstract method exposing OnBoardingViewModel as a
 * ViewModel, and KeyModule, whose provide method returns the constant true.
 */
package com.solvotia.airindia.ui.features.onboarding.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class OnBoardingViewModel_HiltModules {
  private OnBoardingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OnBoardingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
