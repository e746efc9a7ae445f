/*
 * Sealed result of a credentials request: one success case that holds Auth0 Credentials, and four
 * failure cases.
 */
package com.solvotia.airindia.ui.features.authentication.core.models

import com.auth0.android.result.Credentials

/**
 * Success overrides credentials as non-null; every other case keeps it nullable with a null
 * default, so callers can leave it out.
 */
sealed class CredentialResult(open val credentials: Credentials?) {

    data class Success(override val credentials: Credentials) : CredentialResult(credentials)

    data class RefreshTokenDeleted(override val credentials: Credentials? = null) : CredentialResult(credentials)

    data class RefreshTokenExpired(override val credentials: Credentials? = null) : CredentialResult(credentials)

    data class NetworkError(override val credentials: Credentials? = null) : CredentialResult(credentials)

    data class UnknownError(override val credentials: Credentials? = null) : CredentialResult(credentials)
}
