/*
 * Groups MapViewModel's two modules, each with a private constructor. BindsModule's binds lets
 * MapViewModel be supplied as a ViewModel, and KeyModule returns a constant flag.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MapViewModel_HiltModules {
    private MapViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MapViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            // Constant true, whatever the state.
            return true;
        }
    }
}
