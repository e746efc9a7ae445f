package app.airport.dao

import com.solvotia.airindia.ui.core.data.models.aiDownloader.AIFile

/**
 * Files are keyed by path. exists returns its answer directly, while writes take a continuation.
 */
interface AIFileDao {
    suspend fun deleteByPath(path: String)
    fun exists(path: String): Boolean
    suspend fun insert(file: AIFile)
}
