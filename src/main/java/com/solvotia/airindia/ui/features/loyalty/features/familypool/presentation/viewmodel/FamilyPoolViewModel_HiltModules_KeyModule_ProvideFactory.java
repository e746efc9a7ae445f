/*
 * Exposes KeyModule.provide() as a Provider whose get() boxes the constant true into a Boolean.
 * The factory carries no state, so create() hands out one shared instance held by InstanceHolder
 * instead of allocating a new one each time.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel;

import dagger.internal.Provider;

public final class FamilyPoolViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FamilyPoolViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return FamilyPoolViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final FamilyPoolViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyPoolViewModel_HiltModules_KeyModule_ProvideFactory();

    public static FamilyPoolViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
