/*
 * Exposes the repository's getIfeContent call as a suspending invokable.
 */
package app.ife

class GetIfeContentSuspend(private val repository: IFERepositoryImpl) {

    suspend operator fun invoke() = repository.apiService.getIfeContent()

}
