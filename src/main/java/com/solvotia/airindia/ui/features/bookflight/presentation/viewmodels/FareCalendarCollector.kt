/*
 * Stores the fare calendar from a successful emission in a shared mutable box, replacing what it
 * held, so the caller can read the box after collecting; a success without data empties it, and
 * other statuses leave it untouched.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.models.farecalendar.response.FareCalendarResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FareCalendarCollector(
    private val combinedResponse: Ref.ObjectRef<FareCalendarResponse?>
) : FlowCollector<Resource<FareCalendarResponse>> {

    override suspend fun emit(value: Resource<FareCalendarResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                combinedResponse.element = value.data
            }

            else -> Unit
        }
    }
}
