package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * These outer classes declare no properties and only group the nested types.
 */
@Serializable
class MembershipDetails {

    @Serializable
    class ResponsePayload {

        @Serializable
        class MyMembershipData {

            @Serializable
            class Status {

                @Serializable
                class Sub {



                    /**
                     * Every field defaults to null, so a response that omits any key still
                     * decodes, and a missing key reads the same as an explicit null.
                     */
                    @Serializable
                    data class AccountIdentifier(
                        val activity: String? = null,
                        val billing: String? = null,
                        val completeness: Completeness? = null,
                        val fraudSuspicion: String? = null,
                        val merge: String? = null
                    ) {
                        @Serializable
                        data class Completeness(
                            val percentage: Int? = null
                        )
                    }

                }

            }

        }

    }

}
