/*
 * Supplies a ProfileMetaDataDao by asking LoyaltyLandingModule.INSTANCE.provideEditProfileDao for
 * it, given an AIDataBase. get() requests the database from its provider each time, and whether
 * the returned DAO is new or shared is decided by the module method.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.loyalty.data.local.ProfileMetaDataDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LoyaltyLandingModule_ProvideEditProfileDaoFactory implements Factory<ProfileMetaDataDao> {
    private final Provider<AIDataBase> aiDataBaseProvider;

    public LoyaltyLandingModule_ProvideEditProfileDaoFactory(Provider<AIDataBase> aiDataBaseProvider) {
        this.aiDataBaseProvider = aiDataBaseProvider;
    }

    public static LoyaltyLandingModule_ProvideEditProfileDaoFactory create(Provider<AIDataBase> aiDataBaseProvider) {
        return new LoyaltyLandingModule_ProvideEditProfileDaoFactory(aiDataBaseProvider);
    }

    /**
     * The DAO passes through Preconditions.checkNotNull before it is returned.
     */
    public static ProfileMetaDataDao provideEditProfileDao(AIDataBase aiDataBase) {
        ProfileMetaDataDao dao = LoyaltyLandingModule.INSTANCE.provideEditProfileDao(aiDataBase);
        // A null DAO raises NullPointerException here, so callers of get() never receive null.
        Preconditions.checkNotNull(dao);
        return dao;
    }

    @Override
    public ProfileMetaDataDao get() {
        return provideEditProfileDao(this.aiDataBaseProvider.get());
    }
}
