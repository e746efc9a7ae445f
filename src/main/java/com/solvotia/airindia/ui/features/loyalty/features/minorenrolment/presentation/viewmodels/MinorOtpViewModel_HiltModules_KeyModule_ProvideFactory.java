/*
 * Turns KeyModule.provide() into a Factory of Boolean. The one shared instance sits in
 * InstanceHolder, which the JVM initializes when create() first touches it, so no locking is
 * needed.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import dagger.internal.Factory;

public final class MinorOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into a Boolean.
    return provide();
  }

  public static MinorOtpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MinorOtpViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final MinorOtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MinorOtpViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
