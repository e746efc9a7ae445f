/*
 * Fetches the code-share list; ";" plus pathsVal is appended to the result of BackendUrl.of, not
 * passed into it.
 */
package app.repository.coroutines

import app.di.modules.BackendUrl

class CodeShareListFetcher(private val repo: AppRepositoryImpl, private val pathsVal: String) {
    suspend operator fun invoke() = repo.appApiService.getCodeShareList(BackendUrl.of("https://www.airline.example/graphql/execute.json/airline/getCodeShareList") + ";$pathsVal")
}
