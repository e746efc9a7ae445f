package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

// Nested contact models of a membership: the address and its validity flags.
@Serializable
class MembershipDetails {
    @Serializable
    class ResponsePayload {
        @Serializable
        class MyMembershipData {
            @Serializable
            class Contact {
                /**
                 * Every field defaults to null, so an address missing any key still decodes; lines
                 * may be absent or hold null entries.
                 */
                @Serializable
                data class Addresse(
                    val category: String? = null,
                    val cityName: String? = null,
                    val contactValidity: ContactValidity? = null,
                    val countryCode: String? = null,
                    val lines: List<String?>? = null,
                    val postalCode: String? = null,
                    val stateCode: String? = null,
                ) {
                    /**
                     * An absent flag stays null, which callers must not read as false.
                     */
                    @Serializable
                    data class ContactValidity(
                        val isConfirmed: Boolean? = null,
                        val isMain: Boolean? = null,
                        val isValid: Boolean? = null,
                    )
                }
            }
        }
    }
}
