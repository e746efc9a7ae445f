package authentication

import app.auth.data.AuthRepository
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in session's use case, as the view models see it: the account repository, the
 * encryption key, and what runs after sign-in and on sign-out.
 */
interface AuthenticationUseCase {
    val authenticationRepository: AuthRepository

    suspend fun getPublicKey(): Flow<Resource<String>>

    suspend fun performPostLoginActions(onResult: (Resource<MyMembershipData>) -> Unit)

    suspend fun performLogoutActions(onResult: (Resource<MyMembershipData>) -> Unit)
}
