/*
 * Builds a FlightStatusRepositoryImpl from five dependencies: two types from the remote package
 * and three DAO types. The factory keeps one Provider per dependency. get() asks each provider for
 * its value in constructor order and passes the values to newInstance, which calls the repository
 * constructor directly. create() is the static way to wire the providers, and newInstance lets a
 * caller that already holds concrete values skip the providers.
 */
package com.solvotia.airindia.ui.features.flightstatus.data.repository;

import app.flightstatus.dao.FlightStatusDao;
import app.flightstatus.dao.WifiEnabledAirCraftsDao;
import com.solvotia.airindia.ui.features.flightstatus.data.local.FlightDataDao;
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices;
import com.solvotia.airindia.ui.features.flightstatus.data.remote.WifiEnabledApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlightStatusRepositoryImpl_Factory implements Factory<FlightStatusRepositoryImpl> {
    private final Provider<FlightDataDao> flightDataDaoProvider;
    private final Provider<FlightStatusApiServices> flightStatusApiServicesProvider;
    private final Provider<FlightStatusDao> recentFlightStatusDaoProvider;
    private final Provider<WifiEnabledApiService> wifiEnabledApiServiceProvider;
    private final Provider<WifiEnabledAirCraftsDao> wifiEnabledAirCraftsDaoProvider;

    /**
     * The constructor only stores the five providers and calls none of them, so no dependency is
     * resolved until get(). The field recentFlightStatusDaoProvider supplies the FlightStatusDao
     * argument.
     */
    public FlightStatusRepositoryImpl_Factory(Provider<FlightStatusApiServices> flightStatusApiServicesProvider, Provider<FlightStatusDao> recentFlightStatusDaoProvider, Provider<FlightDataDao> flightDataDaoProvider, Provider<WifiEnabledAirCraftsDao> wifiEnabledAirCraftsDaoProvider, Provider<WifiEnabledApiService> wifiEnabledApiServiceProvider) {
        this.flightStatusApiServicesProvider = flightStatusApiServicesProvider;
        this.recentFlightStatusDaoProvider = recentFlightStatusDaoProvider;
        this.flightDataDaoProvider = flightDataDaoProvider;
        this.wifiEnabledAirCraftsDaoProvider = wifiEnabledAirCraftsDaoProvider;
        this.wifiEnabledApiServiceProvider = wifiEnabledApiServiceProvider;
    }

    /**
     * Does the same as the public constructor and adds no caching, so each call returns a fresh
     * factory.
     */
    public static FlightStatusRepositoryImpl_Factory create(Provider<FlightStatusApiServices> flightStatusApiServicesProvider, Provider<FlightStatusDao> recentFlightStatusDaoProvider, Provider<FlightDataDao> flightDataDaoProvider, Provider<WifiEnabledAirCraftsDao> wifiEnabledAirCraftsDaoProvider, Provider<WifiEnabledApiService> wifiEnabledApiServiceProvider) {
        return new FlightStatusRepositoryImpl_Factory(flightStatusApiServicesProvider, recentFlightStatusDaoProvider, flightDataDaoProvider, wifiEnabledAirCraftsDaoProvider, wifiEnabledApiServiceProvider);
    }

    /**
     * Bypasses the providers entirely. Its FlightStatusDao parameter is the value that get() reads
     * from recentFlightStatusDaoProvider.
     */
    public static FlightStatusRepositoryImpl newInstance(FlightStatusApiServices flightStatusApiServices, FlightStatusDao flightStatusDao, FlightDataDao flightDataDao, WifiEnabledAirCraftsDao wifiEnabledAirCraftsDao, WifiEnabledApiService wifiEnabledApiService) {
        return new FlightStatusRepositoryImpl(flightStatusApiServices, flightStatusDao, flightDataDao, wifiEnabledAirCraftsDao, wifiEnabledApiService);
    }

    @Override
    public FlightStatusRepositoryImpl get() {
        // Each call pulls a value from every provider and builds a new repository, so two get()
        // calls yield two distinct repository objects. The argument order must match newInstance's
        // parameters; for example, the FlightStatusDao goes second, right after
        // FlightStatusApiServices.
        return newInstance(this.flightStatusApiServicesProvider.get(), this.recentFlightStatusDaoProvider.get(), this.flightDataDaoProvider.get(), this.wifiEnabledAirCraftsDaoProvider.get(), this.wifiEnabledApiServiceProvider.get());
    }
}
