/*
 * Builds FlightScheduleViewModel objects from three providers. create stores the providers in a
 * new factory. Each get call then pulls one value from every provider and hands them to
 * newInstance, which runs the view model constructor. The static newInstance also lets a caller
 * that already holds the three dependencies build a view model without any providers.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels;

import android.app.Application;

import app.usecase2.AppUseCase;

import app.usecase.FlightScheduleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class  FlightScheduleViewModel_Factory implements Factory<FlightScheduleViewModel> {
    private final Provider<FlightScheduleUseCase> flightScheduleUseCaseProvider;

    private final Provider<AppUseCase> appUseCaseProvider;

    private final Provider<Application> applicationProvider;

    public FlightScheduleViewModel_Factory(
            Provider<FlightScheduleUseCase> flightScheduleUseCaseProvider,
            Provider<AppUseCase> appUseCaseProvider,
            Provider<Application> applicationProvider) {
        this.flightScheduleUseCaseProvider = flightScheduleUseCaseProvider;
        this.appUseCaseProvider = appUseCaseProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FlightScheduleViewModel get() {
        // The providers are read here at call time rather than in the constructor, so each get
        // builds a separate view model from whatever the providers return. The argument order must
        // match the constructor's parameter order.
        return newInstance(flightScheduleUseCaseProvider.get(), appUseCaseProvider.get(), applicationProvider.get());
    }

    public static FlightScheduleViewModel_Factory create(
            Provider<FlightScheduleUseCase> flightScheduleUseCaseProvider,
            Provider<AppUseCase> appUseCaseProvider,
            Provider<Application> applicationProvider) {
        return new FlightScheduleViewModel_Factory(flightScheduleUseCaseProvider, appUseCaseProvider, applicationProvider);
    }

    public static FlightScheduleViewModel newInstance(FlightScheduleUseCase flightScheduleUseCase, AppUseCase appUseCase, Application application) {
        return new FlightScheduleViewModel(flightScheduleUseCase, appUseCase, application);
    }
}
