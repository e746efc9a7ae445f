package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
class MembershipDetails {
    @Serializable
    class ResponsePayload {
        @Serializable
        class MyMembershipData {
            @Serializable
            data class Status(
                val effectiveAt: String? = null,
                val main: String? = null,
                val sub: Sub? = null
            ) {
                /**
                 * No defaults here, so a sub object missing either field fails decoding, unlike
                 * Status, whose absent keys become null.
                 */
                @Serializable
                data class Sub(
                    val accountIdentifier: AccountIdentifier,
                    val characteristicIdentifier: CharacteristicIdentifier,
                )
            }
        }
    }
}
