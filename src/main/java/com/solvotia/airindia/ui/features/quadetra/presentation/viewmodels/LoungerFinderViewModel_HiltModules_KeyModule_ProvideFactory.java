/*
 * Exposes LoungerFinderViewModel_HiltModules.KeyModule.provide() as a Boolean factory. Since
 * provide() always returns true, every get() yields the cached Boolean.TRUE.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels;

import dagger.internal.Factory;

public final class LoungerFinderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static LoungerFinderViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LoungerFinderViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    /**
     * Initialized on the first read of INSTANCE, this holder makes create() lazily build a single
     * factory and return that same object on every call.
     */
    public static final class InstanceHolder {
        private static final LoungerFinderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoungerFinderViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
