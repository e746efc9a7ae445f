/*
 * Reads the home data from the local DAO when invoked and returns whatever that query returns.
 */
package app.home.repository

import com.solvotia.airindia.ui.features.home.data.repository.HomeRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class HomeDataFromDbFetch(private val repository: HomeRepositoryImpl) {
    suspend operator fun invoke(scope: CoroutineScope) = repository.homeDao.getHomeDataFromDb()
}
