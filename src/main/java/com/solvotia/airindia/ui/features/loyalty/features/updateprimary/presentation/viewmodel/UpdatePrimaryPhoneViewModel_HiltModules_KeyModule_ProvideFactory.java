/*
 * Wraps KeyModule.provide() in a Provider. get() returns that value, true, boxed as Boolean, and
 * the static provide() returns it unboxed. create() always returns the single instance stored in
 * InstanceHolder, which is created on the holder's first initialization, so callers share one
 * factory object.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel;

import dagger.internal.Provider;

public final class UpdatePrimaryPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdatePrimaryPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return UpdatePrimaryPhoneViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final UpdatePrimaryPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdatePrimaryPhoneViewModel_HiltModules_KeyModule_ProvideFactory();

    public static UpdatePrimaryPhoneViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
