/*
 * Holds two nested modules for FlightScheduleViewModel. BindsModule makes it available under the
 * ViewModel type through binds, and KeyModule supplies a fixed flag.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FlightScheduleViewModel_HiltModules {
    private FlightScheduleViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(FlightScheduleViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always true, with no input or state that can change it.
         */
        public static boolean provide() {
            return true;
        }
    }
}
