/*
 * Builds a LoungerFinderViewModel from four dependencies: a QuadeTraUseCaseImpl, a
 * MyTripUseCaseProvider, a repository and a PreferenceStore. get() resolves each Provider in
 * constructor order and hands the values to newInstance, which calls the view model constructor.
 * create() is the static way to wire the providers.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels;

import app.airindia.repository.AirIndiaRepository;
import app.datastore.PreferenceStore;
import app.quadetra.usecase.QuadeTraUseCaseImpl;

import mytrip.MyTripUseCaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoungerFinderViewModel_Factory implements Factory<LoungerFinderViewModel> {
    private final Provider<PreferenceStore> aiDataStoreProvider;
    /**
     * Despite its name, this field holds the repository provider. It feeds the third constructor
     * argument, the one newInstance calls appUseCase.
     */
    private final Provider<AirIndiaRepository> appUseCaseProvider;
    private final Provider<QuadeTraUseCaseImpl> quadeTraUseCaseProvider;
    private final Provider<MyTripUseCaseProvider> myTripUseCaseProvider;

    public LoungerFinderViewModel_Factory(Provider<QuadeTraUseCaseImpl> quadeTraUseCaseProvider, Provider<MyTripUseCaseProvider> myTripUseCaseProvider, Provider<AirIndiaRepository> appUseCaseProvider, Provider<PreferenceStore> aiDataStoreProvider) {
        this.quadeTraUseCaseProvider = quadeTraUseCaseProvider;
        this.myTripUseCaseProvider = myTripUseCaseProvider;
        this.appUseCaseProvider = appUseCaseProvider;
        this.aiDataStoreProvider = aiDataStoreProvider;
    }

    public static LoungerFinderViewModel_Factory create(Provider<QuadeTraUseCaseImpl> quadeTraUseCaseProvider, Provider<MyTripUseCaseProvider> myTripUseCaseProvider, Provider<AirIndiaRepository> appUseCaseProvider, Provider<PreferenceStore> aiDataStoreProvider) {
        return new LoungerFinderViewModel_Factory(quadeTraUseCaseProvider, myTripUseCaseProvider, appUseCaseProvider, aiDataStoreProvider);
    }

    public static LoungerFinderViewModel newInstance(QuadeTraUseCaseImpl quadeTraUseCaseImpl, MyTripUseCaseProvider myTripUseCaseProvider, AirIndiaRepository appUseCase, PreferenceStore preferenceStore) {
        return new LoungerFinderViewModel(quadeTraUseCaseImpl, myTripUseCaseProvider, appUseCase, preferenceStore);
    }

    @Override
    public LoungerFinderViewModel get() {
        // Builds a new LoungerFinderViewModel on each call from freshly requested values. Keep
        // this order matched to newInstance: the repository goes third and the PreferenceStore
        // fourth.
        return newInstance(this.quadeTraUseCaseProvider.get(), this.myTripUseCaseProvider.get(), this.appUseCaseProvider.get(), this.aiDataStoreProvider.get());
    }
}
