/*
 * Assembles a HomeViewModel from eleven dependencies: use cases for home, app, notifications,
 * trips, loyalty, check-in, flight status and contextual mandapa cards, plus a PreferenceStore and
 * an Android Context. One Provider is kept per dependency. get() resolves all eleven in a fixed
 * order and passes them to newInstance, which calls the HomeViewModel constructor. create() wires
 * the providers, while newInstance serves callers that already have the concrete values. Flight
 * status arrives twice, once as FlightStatusUseCaseImpl and once as FlightStatusUseCase, through
 * two separate providers.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels;

import app.usecase2.AppUseCase;
import app.datastore.PreferenceStore;
import app.flightstatus.FlightStatusUseCaseImpl;
import app.home.mandapa.ContextualMandapaCardUseCase;
import app.home.mandapa.HomeUseCase;
import app.util.callback.CheckInUseCaseProvider;

import mytrip.MyTripUseCaseProvider;

import notification.NotificationUseCase;

import app.flightstatus.FlightStatusUseCase;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    /**
     * Named aiDataStoreProvider but typed PreferenceStore; it feeds the fourth constructor
     * argument.
     */
    private final Provider<PreferenceStore> aiDataStoreProvider;
    private final Provider<AppUseCase> appUseCaseProvider;
    private final Provider<CheckInUseCaseProvider> checkInUseCaseProvider;
    /**
     * The Context is requested from this provider on every get(), so each view model receives
     * whatever Context the provider returns at that moment.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ContextualMandapaCardUseCase> contextualMandapaCardUseCaseProvider;
    /**
     * Supplies the FlightStatusUseCaseImpl argument, while flightStatusUseCaseProvider2 supplies
     * the FlightStatusUseCase argument. The two are resolved independently, and nothing here makes
     * them the same object.
     */
    private final Provider<FlightStatusUseCaseImpl> flightStatusUseCaseProvider;
    private final Provider<FlightStatusUseCase> flightStatusUseCaseProvider2;
    private final Provider<HomeUseCase> homeUseCaseProvider;
    private final Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider;
    private final Provider<MyTripUseCaseProvider> myTripUseCaseProvider;
    private final Provider<NotificationUseCase> notificationUseCaseProvider;

    /**
     * Parameters arrive in HomeViewModel constructor order, not in the alphabetical order of the
     * fields. The constructor only stores them and resolves none.
     */
    public HomeViewModel_Factory(Provider<HomeUseCase> homeUseCaseProvider, Provider<AppUseCase> appUseCaseProvider, Provider<NotificationUseCase> notificationUseCaseProvider, Provider<PreferenceStore> aiDataStoreProvider, Provider<MyTripUseCaseProvider> myTripUseCaseProvider, Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider, Provider<Context> contextProvider, Provider<CheckInUseCaseProvider> checkInUseCaseProvider, Provider<FlightStatusUseCaseImpl> flightStatusUseCaseProvider, Provider<FlightStatusUseCase> flightStatusUseCaseProvider2, Provider<ContextualMandapaCardUseCase> contextualMandapaCardUseCaseProvider) {
        this.homeUseCaseProvider = homeUseCaseProvider;
        this.appUseCaseProvider = appUseCaseProvider;
        this.notificationUseCaseProvider = notificationUseCaseProvider;
        this.aiDataStoreProvider = aiDataStoreProvider;
        this.myTripUseCaseProvider = myTripUseCaseProvider;
        this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
        this.contextProvider = contextProvider;
        this.checkInUseCaseProvider = checkInUseCaseProvider;
        this.flightStatusUseCaseProvider = flightStatusUseCaseProvider;
        this.flightStatusUseCaseProvider2 = flightStatusUseCaseProvider2;
        this.contextualMandapaCardUseCaseProvider = contextualMandapaCardUseCaseProvider;
    }

    /**
     * Forwards the eleven providers unchanged to the constructor in the same order, returning a
     * new factory each call.
     */
    public static HomeViewModel_Factory create(Provider<HomeUseCase> homeUseCaseProvider, Provider<AppUseCase> appUseCaseProvider, Provider<NotificationUseCase> notificationUseCaseProvider, Provider<PreferenceStore> aiDataStoreProvider, Provider<MyTripUseCaseProvider> myTripUseCaseProvider, Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider, Provider<Context> contextProvider, Provider<CheckInUseCaseProvider> checkInUseCaseProvider, Provider<FlightStatusUseCaseImpl> flightStatusUseCaseProvider, Provider<FlightStatusUseCase> flightStatusUseCaseProvider2, Provider<ContextualMandapaCardUseCase> contextualMandapaCardUseCaseProvider) {
        return new HomeViewModel_Factory(homeUseCaseProvider, appUseCaseProvider, notificationUseCaseProvider, aiDataStoreProvider, myTripUseCaseProvider, loyaltyUseCaseProvider, contextProvider, checkInUseCaseProvider, flightStatusUseCaseProvider, flightStatusUseCaseProvider2, contextualMandapaCardUseCaseProvider);
    }

    /**
     * Takes the same eleven values in the same order as the HomeViewModel constructor: the
     * PreferenceStore sits fourth, the Context seventh and FlightStatusUseCaseImpl ninth.
     */
    public static HomeViewModel newInstance(HomeUseCase homeUseCase, AppUseCase appUseCase, NotificationUseCase notificationUseCase, PreferenceStore preferenceStore, MyTripUseCaseProvider myTripUseCaseProvider, LoyaltyUseCaseProvider loyaltyUseCaseProvider, Context context, CheckInUseCaseProvider checkInUseCaseProvider, FlightStatusUseCaseImpl flightStatusUseCaseImpl, FlightStatusUseCase flightStatusUseCase, ContextualMandapaCardUseCase contextualMandapaCardUseCase) {
        return new HomeViewModel(homeUseCase, appUseCase, notificationUseCase, preferenceStore, myTripUseCaseProvider, loyaltyUseCaseProvider, context, checkInUseCaseProvider, flightStatusUseCaseImpl, flightStatusUseCase, contextualMandapaCardUseCase);
    }

    @Override
    public HomeViewModel get() {
        // Calls get() on all eleven providers left to right and builds a new HomeViewModel per
        // call; if any provider throws, no view model is built. When adding a dependency, keep
        // this argument list aligned with newInstance. For example, a provider appended last needs
        // a matching twelfth parameter in newInstance, create and the constructor.
        return newInstance(this.homeUseCaseProvider.get(), this.appUseCaseProvider.get(), this.notificationUseCaseProvider.get(), this.aiDataStoreProvider.get(), this.myTripUseCaseProvider.get(), this.loyaltyUseCaseProvider.get(), this.contextProvider.get(), this.checkInUseCaseProvider.get(), this.flightStatusUseCaseProvider.get(), this.flightStatusUseCaseProvider2.get(), this.contextualMandapaCardUseCaseProvider.get());
    }
}
