/*
 * Fetches the AIFileDao from the database and, through Preconditions, throws NullPointerException
 * if the database returns null.
 */
package app.di.modules

import app.airport.dao.AIFileDao
import dagger.internal.Preconditions
import com.solvotia.airindia.ui.core.data.local.AIDataBase

object AiFilesDaoProvider {
    fun provideAiFilesDao(aiDatabase: AIDataBase): AIFileDao {
        val aiFilesDao = aiDatabase.getAIFileDao()
        Preconditions.checkNotNull(aiFilesDao)
        return aiFilesDao
    }
}
