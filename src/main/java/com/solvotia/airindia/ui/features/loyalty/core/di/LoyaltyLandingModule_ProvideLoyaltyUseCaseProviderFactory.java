/*
 * Builds a LoyaltyUseCaseProvider by passing four inputs to LoyaltyLandingModule: the landing
 * repository, a PreferenceStore, an AppUseCase and an AiWidgetUseCase. One provider per input is
 * stored at construction. get() resolves all four and forwards them to the static method, which
 * rejects a null result before returning it. The static method also accepts ready-made instances
 * and so bypasses the providers.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository;
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;

import usecase.AppUseCase;

import app.datastore.PreferenceStore;

import dagger.internal.Preconditions;

import widget.AiWidgetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyLandingModule_ProvideLoyaltyUseCaseProviderFactory implements Factory<LoyaltyUseCaseProvider> {

    private final Provider<LoyaltyLandingRepository> loyaltyLandingRepositoryProvider;
    /**
     * This is the PreferenceStore provider, and its place in the constructor, create and get()
     * must line up with the module method's second parameter.
     */
    private final Provider<PreferenceStore> aiDataStoreProvider;
    private final Provider<AppUseCase> appUseCaseProvider;
    private final Provider<AiWidgetUseCase> aiWidgetUseCaseProvider;

    public LoyaltyLandingModule_ProvideLoyaltyUseCaseProviderFactory(Provider<LoyaltyLandingRepository> loyaltyLandingRepositoryProvider, Provider<PreferenceStore> aiDataStoreProvider, Provider<AppUseCase> appUseCaseProvider, Provider<AiWidgetUseCase> aiWidgetUseCaseProvider) {
        this.loyaltyLandingRepositoryProvider = loyaltyLandingRepositoryProvider;
        this.aiDataStoreProvider = aiDataStoreProvider;
        this.appUseCaseProvider = appUseCaseProvider;
        this.aiWidgetUseCaseProvider = aiWidgetUseCaseProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyUseCaseProviderFactory create(Provider<LoyaltyLandingRepository> loyaltyLandingRepositoryProvider, Provider<PreferenceStore> aiDataStoreProvider, Provider<AppUseCase> appUseCaseProvider, Provider<AiWidgetUseCase> aiWidgetUseCaseProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyUseCaseProviderFactory(loyaltyLandingRepositoryProvider, aiDataStoreProvider, appUseCaseProvider, aiWidgetUseCaseProvider);
    }

    public static LoyaltyUseCaseProvider provideLoyaltyUseCaseProvider(LoyaltyLandingRepository repository, PreferenceStore aiDataStore, AppUseCase appUseCase, AiWidgetUseCase aiWidgetUseCase) {
        LoyaltyUseCaseProvider provider = LoyaltyLandingModule.INSTANCE.provideLoyaltyUseCaseProvider(repository, aiDataStore, appUseCase, aiWidgetUseCase);
        // Throws on a null result, so no null provider object reaches its dependants.
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }

    @Override
    public LoyaltyUseCaseProvider get() {
        // Java evaluates arguments left to right, so on every call the repository is resolved
        // first and the widget use case last, and nothing is cached here.
        return provideLoyaltyUseCaseProvider(loyaltyLandingRepositoryProvider.get(), aiDataStoreProvider.get(), appUseCaseProvider.get(), aiWidgetUseCaseProvider.get());
    }
}
