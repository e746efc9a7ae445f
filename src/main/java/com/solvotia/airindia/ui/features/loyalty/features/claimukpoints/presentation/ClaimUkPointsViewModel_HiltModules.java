/*
 * Groups two nested Hilt module types for ClaimUkPointsViewModel: one supplies a fixed key flag,
 * and the other binds the view model under the ViewModel type.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation;

import androidx.lifecycle.ViewModel;

public final class ClaimUkPointsViewModel_HiltModules {
  private ClaimUkPointsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; the container uses this declaration to expose ClaimUkPointsViewModel as a
     * ViewModel.
     */
    public abstract ViewModel binds(ClaimUkPointsViewModel vm);
  }
}
