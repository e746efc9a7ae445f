package bookflight.repository

import javax.inject.Inject

class FetchConcessionTypes @Inject constructor(
    private val repository: BookFlightRepositoryImpl
){
    /**
     * Returns the raw service response; nothing is mapped or cached here.
     */
    suspend operator fun invoke() = repository.bookFlightApiService.getConcessionTypes()
}
