/*
 * Wraps MapViewModel's KeyModule flag in a Factory<Boolean>. get boxes the result of provide,
 * which forwards to KeyModule.provide and so yields true.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static MapViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static boolean provide() {
        return MapViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialized, so every create call shares this
         * single factory. The private constructor below stops other holder instances from being
         * made.
         */
        private static final MapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapViewModel_HiltModules_KeyModule_ProvideFactory();

        public static MapViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
