/*
 * Two kinds of credential token: access token or ID token.
 */
package com.solvotia.airindia.ui.features.authentication.core.models

enum class CredentialsType {
    ACCESS_TOKEN,
    ID_TOKEN,
}
