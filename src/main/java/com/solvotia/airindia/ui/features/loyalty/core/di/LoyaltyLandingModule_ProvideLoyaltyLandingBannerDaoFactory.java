/*
 * Supplies a LoyaltyLandingBannerDao from
 * LoyaltyLandingModule.INSTANCE.provideLoyaltyLandingBannerDao, given an AIDataBase resolved from
 * its provider on every get(). The factory stores only that one provider and keeps no result
 * between calls.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyLandingBannerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LoyaltyLandingModule_ProvideLoyaltyLandingBannerDaoFactory implements Factory<LoyaltyLandingBannerDao> {
    private final Provider<AIDataBase> aiDataBaseProvider;

    public LoyaltyLandingModule_ProvideLoyaltyLandingBannerDaoFactory(Provider<AIDataBase> aiDataBaseProvider) {
        this.aiDataBaseProvider = aiDataBaseProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyLandingBannerDaoFactory create(Provider<AIDataBase> aiDataBaseProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyLandingBannerDaoFactory(aiDataBaseProvider);
    }

    /**
     * The DAO passes through Preconditions.checkNotNull before it is returned.
     */
    public static LoyaltyLandingBannerDao provideLoyaltyLandingBannerDao(AIDataBase aiDataBase) {
        LoyaltyLandingBannerDao dao = LoyaltyLandingModule.INSTANCE.provideLoyaltyLandingBannerDao(aiDataBase);
        // A null DAO from the module throws NullPointerException at this point, so a caller never
        // receives null.
        Preconditions.checkNotNull(dao);
        return dao;
    }

    @Override
    public LoyaltyLandingBannerDao get() {
        return provideLoyaltyLandingBannerDao(this.aiDataBaseProvider.get());
    }
}
