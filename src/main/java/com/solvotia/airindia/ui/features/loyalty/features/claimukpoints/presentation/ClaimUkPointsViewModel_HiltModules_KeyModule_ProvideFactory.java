/*
 * Exposes KeyModule.provide() as a Provider of Boolean, shared through one lazily created
 * instance.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation;

import dagger.internal.Provider;

public final class ClaimUkPointsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // provide() returns a primitive boolean, which is boxed to Boolean for the Provider's return
    // type.
    return provide();
  }

  public static ClaimUkPointsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ClaimUkPointsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class delays creating INSTANCE until getInstance() first runs. JVM class
     * initialization makes that creation happen exactly once.
     */
    private static final ClaimUkPointsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClaimUkPointsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ClaimUkPointsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
