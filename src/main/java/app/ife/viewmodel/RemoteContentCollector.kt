/*
 * Handles remote content results. A success saves the landing page list and then reloads contents
 * from the database. Errors and loading become UI actions, but only on a first load, not on a
 * refresh.
 */
package app.ife.viewmodel

import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.IFEPageContentResponse
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeActions
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class RemoteContentCollector(
    private val viewModel: IFEViewModel,
    private val isRefresh: Boolean
):FlowCollector<Resource<IFEPageContentResponse>> {
    override suspend fun emit(value: Resource<IFEPageContentResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                // If the list is null, nothing happens. The save is launched without being
                // awaited, so collection goes on, and the restarter runs even if the save fails.
                value.data?.ifePageContentData?.ifelandingpageList?.let {ifeLandingPageList->
                    viewModel.viewModelScope.launch {
                        viewModel.ifeLandingPageLoader(ifeLandingPageList)
                    }.invokeOnCompletion(
                        ContentJobRestarter(viewModel)
                    )
                }
            }

            Status.ERROR -> {
                // During a refresh, an error leaves the current screen as it is.
                if(isRefresh)return
                // A null message becomes the text "null".
                val error1 = value.message.toString()
                viewModel.actionsState.update {
                    WhatsOnMyAIIfeActions.ShowError(error1)
                }
            }

            Status.LOADING -> {
                if(isRefresh) return
                viewModel.actionsState.update {
                    WhatsOnMyAIIfeActions.ShowLoading
                }
            }
        }
    }
}
