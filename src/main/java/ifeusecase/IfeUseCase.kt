package ifeusecase

import app.ife.viewmodel.ObjectType
import com.solvotia.airindia.ui.core.helper.DownloadState
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import java.nio.file.Path
import kotlinx.coroutines.flow.Flow

/** What the IFE screen needs: its sections, built from the stored landing page, and the magazine file. */
interface IfeUseCase {
    fun getIfeContentsKeyFlow(): Flow<List<WhatsOnMyAIUIData>>

    suspend fun getCachedFilePath(objectType: ObjectType): Path?

    suspend fun cachePdf(fileName: String, fileUrl: String, forceDownload: Boolean): Flow<DownloadState>
}
