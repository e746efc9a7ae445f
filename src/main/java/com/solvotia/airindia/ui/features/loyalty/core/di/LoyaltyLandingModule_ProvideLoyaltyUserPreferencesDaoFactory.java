/*
 * Supplies the LoyaltyUserPreferencesDao that LoyaltyLandingModule takes from an AIDataBase. get()
 * pulls the database from the provider kept since construction and hands it to the static method,
 * which returns the module's DAO after a null check.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyUserPreferencesDao;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyLandingModule_ProvideLoyaltyUserPreferencesDaoFactory implements Factory<LoyaltyUserPreferencesDao> {

    private final Provider<AIDataBase> aiDataBaseProvider;

    public LoyaltyLandingModule_ProvideLoyaltyUserPreferencesDaoFactory(Provider<AIDataBase> aiDataBaseProvider) {
        this.aiDataBaseProvider = aiDataBaseProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyUserPreferencesDaoFactory create(Provider<AIDataBase> aiDataBaseProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyUserPreferencesDaoFactory(aiDataBaseProvider);
    }

    public static LoyaltyUserPreferencesDao provideLoyaltyUserPreferencesDao(AIDataBase aiDataBase) {
        LoyaltyUserPreferencesDao dao = LoyaltyLandingModule.INSTANCE.provideLoyaltyUserPreferencesDao(aiDataBase);
        // Throws rather than returning null, so a missing DAO fails at injection time instead of
        // at its first use.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public LoyaltyUserPreferencesDao get() {
        // Every call goes back to the provider and the module.
        return provideLoyaltyUserPreferencesDao(aiDataBaseProvider.get());
    }
}
