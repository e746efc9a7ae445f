package app.repository.coroutines

class CodeShareListFetcher(private val repo: AppRepositoryImpl, private val pathsVal: String) {
    /**
     * Callers pass pathsVal without a leading semicolon; one is added here.
     */
    suspend operator fun invoke() = repo.appApiService.getCodeShareList("https://www.airline.example/graphql/execute.json/airline/getCodeShareList" + ";$pathsVal")
}
