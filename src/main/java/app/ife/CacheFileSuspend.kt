/*
 * Returns a flow of download states for a file under the app's files directory in folderName,
 * reusing an existing file unless forceRefresh is set and otherwise fetching the content for
 * contentId and returning the flow from saveFile.
 */
package app.ife

import com.solvotia.airindia.ui.core.helper.DownloadState
import com.solvotia.airindia.ui.core.helper.saveFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

class CacheFileSuspend(
    private val repository: IfeRepositoryImpl,
    private val folderName: String,
    private val fileName: String,
    private val forceRefresh: Boolean,
    private val contentId: String,
) {
    suspend operator fun invoke(): Flow<DownloadState> {
        val externalMovieFiles = File(repository.context.filesDir.path + File.separator + folderName + File.separator)
        val cacheFile = File(externalMovieFiles.path, fileName)
        if (cacheFile.exists() && !forceRefresh) {
            return flow { emit(DownloadState.Finished(cacheFile.path)) }
        } else {
            try {
                val response = repository.ifeApiService.fetchIfeContent(contentId)
                return response.saveFile(repository.context, fileName, folderName, forceRefresh)
            } catch (e: Exception) {
                return flow { emit(DownloadState.Failed(e)) }
            }
        }
    }
}
