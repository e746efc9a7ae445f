/*
 * Stores the latest public key from a flow: set suspends while it collects and overwrites
 * mPublicKey with each value the flow emits.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class VoucherTypeViewModel : ViewModel() {
    var mPublicKey = ""
    suspend fun set(publicKey: Flow<String>) {
        publicKey.collectLatest { latestKey ->

            mPublicKey = latestKey

        }
    }
}
