/*
 * Serves the KeyModule flag for BookFlightViewModel as a Provider<Boolean>; get and the static
 * provide both delegate to BookFlightViewModel_HiltModules.KeyModule.provide, which returns true.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels;

import dagger.internal.Provider;

public final class BookFlightViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookFlightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return BookFlightViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates INSTANCE once, when InstanceHolder is first used, so create always returns
     * the same stateless object.
     */
    private static final BookFlightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookFlightViewModel_HiltModules_KeyModule_ProvideFactory();

    public static BookFlightViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
