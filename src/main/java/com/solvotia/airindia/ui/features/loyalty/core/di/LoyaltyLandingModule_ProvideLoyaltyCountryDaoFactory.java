/*
 * Supplies a LoyaltyCountryDao by passing an AIDataBase, requested from the provider on every
 * get(), to LoyaltyLandingModule.INSTANCE.provideLoyaltyCountryDao. The static method can be
 * called directly with a database already at hand.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyCountryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LoyaltyLandingModule_ProvideLoyaltyCountryDaoFactory implements Factory<LoyaltyCountryDao> {
    private final Provider<AIDataBase> aiDataBaseProvider;

    public LoyaltyLandingModule_ProvideLoyaltyCountryDaoFactory(Provider<AIDataBase> aiDataBaseProvider) {
        this.aiDataBaseProvider = aiDataBaseProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyCountryDaoFactory create(Provider<AIDataBase> aiDataBaseProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyCountryDaoFactory(aiDataBaseProvider);
    }

    /**
     * The DAO passes through Preconditions.checkNotNull before it is returned.
     */
    public static LoyaltyCountryDao provideLoyaltyCountryDao(AIDataBase aiDataBase) {
        LoyaltyCountryDao dao = LoyaltyLandingModule.INSTANCE.provideLoyaltyCountryDao(aiDataBase);
        // If the module yields null, NullPointerException is thrown here, so get() either returns
        // a DAO or fails right away.
        Preconditions.checkNotNull(dao);
        return dao;
    }

    @Override
    public LoyaltyCountryDao get() {
        return provideLoyaltyCountryDao(this.aiDataBaseProvider.get());
    }
}
