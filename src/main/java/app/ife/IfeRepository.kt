package app.ife

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.helper.DownloadState
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEData
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.IFELandingPageList
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.IFEPageContentResponse
import kotlinx.coroutines.flow.Flow

/** The IFE landing page: fetched from the back end, stored in Room, and the magazine file cache. */
interface IfeRepository {
    suspend fun insertIFEContentToDB(iFELandingPageList: IFELandingPageList)

    fun observeIFEContent(): Flow<Resource<IFEPageContentResponse>>

    suspend fun getIFEContentFromDB(): IFEData?

    suspend fun fetchIfeMagazine(fetchKey: String, requestBody: String, forceFetch: Boolean): Flow<DownloadState>
}
