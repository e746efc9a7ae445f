package app.validation

import androidx.test.core.app.ApplicationProvider
import com.auth0.android.result.Credentials
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The browser sign-in result is kept as the session, and sign-out drops it. */
@RunWith(RobolectricTestRunner::class)
class SignInSessionTest {
    @Test
    fun signedInSessionGivesItsTokenUntilCleared() = runBlocking {
        val okta = OktaManager(ApplicationProvider.getApplicationContext())
        assertTrue(okta.getCredentials() is CredentialResult.RefreshTokenDeleted)

        var signedIn = false
        val credentials = Credentials("id.token.sig", "access-1", "Bearer", "refresh-1",
            Date(System.currentTimeMillis() + 3_600_000), "openid profile email offline_access")
        CredentialsCallback({ throw AssertionError(it) }, okta) { signedIn = true }.onSuccess(credentials)

        assertTrue(signedIn)
        val session = okta.getCredentials()
        assertTrue(session is CredentialResult.Success)
        assertEquals("access-1", session.credentials?.accessToken)

        okta.clearCredentials()
        assertTrue(okta.getCredentials() is CredentialResult.RefreshTokenDeleted)
    }
}
