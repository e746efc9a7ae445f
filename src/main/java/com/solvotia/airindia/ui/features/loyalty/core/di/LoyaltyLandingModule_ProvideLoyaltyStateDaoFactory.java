/*
 * Hands out the LoyaltyStateDao that LoyaltyLandingModule obtains from an AIDataBase, taking the
 * database from the stored provider on each get() and passing it straight to the static provide
 * method.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyStateDao;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyLandingModule_ProvideLoyaltyStateDaoFactory implements Factory<LoyaltyStateDao> {

    private final Provider<AIDataBase> aiDataBaseProvider;

    public LoyaltyLandingModule_ProvideLoyaltyStateDaoFactory(Provider<AIDataBase> aiDataBaseProvider) {
        this.aiDataBaseProvider = aiDataBaseProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyStateDaoFactory create(Provider<AIDataBase> aiDataBaseProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyStateDaoFactory(aiDataBaseProvider);
    }

    public static LoyaltyStateDao provideLoyaltyStateDao(AIDataBase aiDataBase) {
        LoyaltyStateDao dao = LoyaltyLandingModule.INSTANCE.provideLoyaltyStateDao(aiDataBase);
        // A null DAO from the module stops here with an exception rather than reaching the class
        // that asked for it.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public LoyaltyStateDao get() {
        // No DAO is kept between calls.
        return provideLoyaltyStateDao(aiDataBaseProvider.get());
    }
}
