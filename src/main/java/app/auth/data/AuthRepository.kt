package app.auth.data

import account.api.CustomerAccountApi
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.authentication.core.models.CheckMultiUserRequest
import com.solvotia.airindia.ui.features.authentication.core.models.CheckMultiUserResponse
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationRequest
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationResponse
import com.solvotia.airindia.ui.features.authentication.core.models.ResendEmailRequest
import com.solvotia.airindia.ui.features.authentication.core.models.ResendEmailResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import retrofit2.Response

/**
 * Customer-account calls of sign-in and sign-up, each as a LOADING then SUCCESS or ERROR flow.
 */
interface AuthRepository {
    suspend fun getPublicKey(): Flow<Resource<String>>

    suspend fun checkMultiUser(request: CheckMultiUserRequest): Flow<Resource<CheckMultiUserResponse>>

    suspend fun checkContactDuplication(request: ContactDuplicationRequest): Flow<Resource<ContactDuplicationResponse>>

    suspend fun signUp(payload: EncryptedPayload): Flow<Resource<ResendEmailResponse>>

    suspend fun resend(request: ResendEmailRequest): Flow<Resource<ResendEmailResponse?>>
}

class AuthRepositoryImpl(private val api: CustomerAccountApi) : AuthRepository {

    override suspend fun getPublicKey() = networkBoundResource { api.getPublicKey() }.flowOn(Dispatchers.IO)

    override suspend fun checkMultiUser(request: CheckMultiUserRequest) =
        networkBoundResource { api.checkMultiUser(request) }.flowOn(Dispatchers.IO)

    override suspend fun checkContactDuplication(request: ContactDuplicationRequest) =
        networkBoundResource { api.checkContactDuplication(request, emptyMap()).bodyOrThrow() }.flowOn(Dispatchers.IO)

    override suspend fun signUp(payload: EncryptedPayload) =
        networkBoundResource { api.loyaltySignup(payload, emptyMap()).bodyOrThrow() }.flowOn(Dispatchers.IO)

    override suspend fun resend(request: ResendEmailRequest) =
        networkBoundResource<ResendEmailResponse?> { api.resendActivationLink(request) }.flowOn(Dispatchers.IO)

    /** A non-2xx answer goes the same way as in the unwrapped calls: as an HttpException. */
    private fun <T> Response<T>.bodyOrThrow(): T = if (isSuccessful) body()!! else throw HttpException(this)
}
