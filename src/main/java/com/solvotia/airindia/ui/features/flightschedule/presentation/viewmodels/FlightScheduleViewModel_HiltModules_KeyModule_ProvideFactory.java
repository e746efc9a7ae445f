/*
 * Supplies KeyModule's boolean flag as a Factory<Boolean>. Both get and the static provide
 * delegate to KeyModule.provide, so each returns true.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FlightScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static FlightScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static boolean provide() {
        return FlightScheduleViewModel_HiltModules.KeyModule.provide();
    }

    // The JVM creates INSTANCE once, when instance() first initializes InstanceHolder, so every
    // create call returns the same factory with no locking code.
    public static final class InstanceHolder {
        private static final FlightScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlightScheduleViewModel_HiltModules_KeyModule_ProvideFactory();

        public static FlightScheduleViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
