/*
 * Stores the key from a successful Resource in MinorViewModel.publicKey after removing the PEM
 * header, footer and newlines, which leaves only the encoded key body.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

internal class PublicKeyCollector<T> (
    private val model: MinorViewModel
) : FlowCollector<Resource<String>> {
    override suspend fun emit(resource: Resource<String>) {
        if (resource.status == Status.SUCCESS) {
            // A null payload sets publicKey to null. LOADING and error results leave the previous
            // key untouched.
            model.publicKey = resource.data?.replace("-----BEGIN PUBLIC KEY-----", "")?.replace("-----END PUBLIC KEY-----", "")?.replace("\n","")

        }
    }
}
