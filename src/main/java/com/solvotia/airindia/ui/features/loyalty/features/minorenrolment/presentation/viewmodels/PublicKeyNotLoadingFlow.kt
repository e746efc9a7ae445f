/*
 * An overload of filterNotLoadingStatus for public-key flows; the receiver's type argument selects
 * it over the contact-duplication version.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Resource<String>>.filterNotLoadingStatus(): Flow<Resource<String>> {
    return object : Flow<Resource<String>> {
        override suspend fun collect(collector: FlowCollector<Resource<String>>) {
            // Each collection runs the upstream again with a new PublicKeyNotLoadingCollector
            // around the given collector.
            this@filterNotLoadingStatus.collect(PublicKeyNotLoadingCollector(collector))
        }
    }
}
