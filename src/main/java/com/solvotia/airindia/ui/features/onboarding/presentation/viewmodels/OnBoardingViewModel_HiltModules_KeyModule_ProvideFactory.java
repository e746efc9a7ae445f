/*
 * Supplies the constant from OnBoardingViewModel_HiltModules.KeyModule as a Dagger Provider, using
 * one shared instance.
 */
package com.solvotia.airindia.ui.features.onboarding.presentation.viewmodels;

import dagger.internal.Provider;

public final class OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Boxes the primitive true into a Boolean on each call, so the result never varies.
    return provide();
  }

  public static OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return OnBoardingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised only when instance() first runs; JVM class initialisation keeps this thread-safe
   * without explicit locking.
   */
  public static final class InstanceHolder {
    private static final OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory();

    public static OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
