/*
 * Holds two nested modules for LoungerFinderViewModel: BindsModule maps a LoungerFinderViewModel
 * to ViewModel, and KeyModule's provide() returns true. Private constructors keep all three
 * classes from being instantiated.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class LoungerFinderViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(LoungerFinderViewModel loungerFinderViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private LoungerFinderViewModel_HiltModules() {
    }
}
