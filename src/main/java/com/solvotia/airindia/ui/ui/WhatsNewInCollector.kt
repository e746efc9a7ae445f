/*
 * Shows the what's-new section only when a successful response carries at least one item; errors,
 * missing data and empty lists leave the UI state untouched.
 */
package com.solvotia.airindia.ui.ui

import com.solvotia.airindia.ui.core.data.models.WhatsNewInResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class WhatsNewInCollector(private val viewModel: BaseViewModel) :
    FlowCollector<Resource<WhatsNewInResponse>> {

    override suspend fun emit(value: Resource<WhatsNewInResponse>) {
        // Return if status not success
        if (value.status != Status.SUCCESS) return

        // A null at any level or an empty list returns early, so this collector never sets
        // showWhatsNew back to false.
        val items = value.data?.data?.whatsNewInList?.items ?: return
        if (items.isEmpty()) return

        viewModel._uiState.update { state ->
            state.copy(showWhatsNew = true, whatsNewSectionData = items)
        }
    }
}
