/*
 * Returns a cold flow that drops LOADING emissions from a contact-duplication flow. Collectors
 * therefore see only the other statuses.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Resource<ContactDuplicationResponse>>.filterNotLoadingStatus(): Flow<Resource<ContactDuplicationResponse>> {
    return object : Flow<Resource<ContactDuplicationResponse>> {
        override suspend fun collect(collector: FlowCollector<Resource<ContactDuplicationResponse>>) {
            // Each collect call collects the upstream again and wraps this call's collector in a
            // new ContactDuplicationNotLoadingCollector, so collections share nothing.
            this@filterNotLoadingStatus.collect(ContactDuplicationNotLoadingCollector(collector))
        }
    }
}
