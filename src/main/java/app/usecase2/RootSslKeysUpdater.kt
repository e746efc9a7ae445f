package app.usecase2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Runs when the start-up Remote Config fetch completes: the pinning flag and the voucher settings
 * that were stored from the defaults are stored again from the activated values.
 */
class RootSslKeysUpdater(private val appUseCase: AppUseCase) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val repository = appUseCase.appRepository
        appUseCase.aiDataStore.sslPinningEnabled = repository.isSslPinningEnabled()
        repository.updateCabinUpgradeVouchersFlag()
        repository.syncLoyaltyVouchersFlag()
        repository.syncVoucherDowntimeText()
        repository.syncTravelVouchersFlag()
        appUseCase.refreshVoucherServiceInfo()
    }
}
