/*
 * Wires the voucher feature's dependencies by hand. A Retrofit instance yields the API service,
 * that service feeds both repositories, and each repository feeds its use cases. The object keeps
 * no state and caches nothing, so every call builds a new instance. Callers must build the service
 * before the repositories, and a repository before its use cases.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di

import app.datastore.PreferenceStore
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.remote.VoucherAPIService
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.PNRInfoRepository
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.PNRInfoRepositoryImpl
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.VoucherListRepository
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.VoucherListRepositoryImpl
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.PNRInfoUseCase
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherListUseCase
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherUpdateUseCase
import retrofit2.Retrofit

object VoucherModule {
    /**
     * Returns the VoucherAPIService that Retrofit generates from its interface; both repository
     * providers below take this instance.
     */
    fun provideLoyaltyMemberDetails(retrofit: Retrofit): VoucherAPIService =
        retrofit.create(VoucherAPIService::class.java)

    fun providePNRInfoRepository(voucherAPIService: VoucherAPIService): PNRInfoRepository =
        PNRInfoRepositoryImpl(voucherAPIService)

    fun providePNRInfoUseCase(pnrInfoRepository: PNRInfoRepository) =
        PNRInfoUseCase(pnrInfoRepository)

    fun provideVoucherUpdateUseCase(voucherListRepository: VoucherListRepository) =
        VoucherUpdateUseCase(voucherListRepository)

    /**
     * Only the voucher-list repository also gets the PreferenceStore, and both the update and list
     * use cases take an instance of this type.
     */
    fun provideVoucherRepository(
        voucherAPIService: VoucherAPIService,
        aiDataStore: PreferenceStore
    ): VoucherListRepository =
        VoucherListRepositoryImpl(voucherAPIService, aiDataStore)

    fun provideVoucherListUseCase(voucherListRepository: VoucherListRepository) =
        VoucherListUseCase(voucherListRepository)
}
