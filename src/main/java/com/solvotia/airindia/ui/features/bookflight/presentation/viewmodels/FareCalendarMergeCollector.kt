/*
 * Folds each successful fare calendar emission into the response already held in the shared box
 * through merge, and ignores every other status.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.models.farecalendar.response.FareCalendarResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FareCalendarMergeCollector(
    private val combinedResponse: Ref.ObjectRef<FareCalendarResponse?>
) : FlowCollector<Resource<FareCalendarResponse>> {

    override suspend fun emit(value: Resource<FareCalendarResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                // The box must already hold a response, such as one seeded by
                // FareCalendarCollector. If the box is empty, or the emission carries no data, the
                // box ends up null.
                combinedResponse.element =
                    value.data?.let { response ->
                        combinedResponse.element?.merge(response)
                    }
            }

            else -> Unit
        }
    }
}
