/*
 * Stores each menu entry of a successful menu response through the use case's dining menu
 * repository, with one save call per entry. Results that are not successful, and null data, are
 * ignored, and nothing is emitted onward.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MenuDetailsCollector(
    private val useCase: MyTripUseCase
) : FlowCollector<Resource<MenuDetailsResponse>> {

    override suspend fun emit(value: Resource<MenuDetailsResponse>) {
        if (value.status == Status.SUCCESS) {
            value.data?.data?.forEach {
                useCase.diningMenuRepository.saveMenuDetails(it)
            }
        }
    }
}
