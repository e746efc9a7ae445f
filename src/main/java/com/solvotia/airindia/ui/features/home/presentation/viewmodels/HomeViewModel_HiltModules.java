/*
 * Holds two nested modules for HomeViewModel: BindsModule maps a HomeViewModel to ViewModel, and
 * KeyModule's provide() returns true. Private constructors block instantiating the outer class.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(HomeViewModel homeViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private HomeViewModel_HiltModules() {
    }
}
