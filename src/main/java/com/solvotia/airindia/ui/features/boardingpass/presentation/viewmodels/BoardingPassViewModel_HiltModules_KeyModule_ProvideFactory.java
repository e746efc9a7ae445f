/*
 * Serves the KeyModule flag for BoardingPassViewModel as a Provider<Boolean>; get and the static
 * provide both delegate to BoardingPassViewModel_HiltModules.KeyModule.provide, which returns
 * true.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels;

import dagger.internal.Provider;

public final class BoardingPassViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BoardingPassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return BoardingPassViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder idiom lets the JVM create INSTANCE once, when InstanceHolder is first used, so
     * create always returns the same stateless object.
     */
    private static final BoardingPassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoardingPassViewModel_HiltModules_KeyModule_ProvideFactory();

    public static BoardingPassViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
