package app.parcel

import com.google.android.gms.tasks.Task

/**
 * The wallet (pay) client: whether the device can save passes, as a status code (0: available).
 */
interface WalletClient {
    fun requestPaymentInfo(): Task<Int>
}
