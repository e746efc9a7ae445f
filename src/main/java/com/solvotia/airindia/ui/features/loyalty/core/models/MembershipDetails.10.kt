package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
class MembershipDetails {
    @Serializable
    class ResponsePayload {
        @Serializable
        class MyMembershipData {
            @Serializable
            class Individual {
                @Serializable
                class Identity(private val name: Name) {
                    @Serializable
                    data class Name(
                        val romanized: Romanized? = null
                    ) {
                        @Serializable
                        data class Romanized(
                            val firstName: String? = null,
                            val lastName: String? = null,
                            var title: String? = null
                        )
                    }
                }

                @Serializable
                data class Preference(
                    val category: String? = null,
                    val subCategory: String? = null,
                    var value: String? = null
                )
            }
        }
    }
}
