package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MembershipDetails(
  val responsePayload: ResponsePayload
) {
  @Serializable
  data class ResponsePayload(
    val myMembershipData: MyMembershipData? = null
  ) {
    @Serializable
    data class MyMembershipData(
      val meta: Meta? = null
    ) {
      @Serializable
      data class Meta(
        val created: Created? = null
      ) {
        @Serializable
        data class Created(
          @SerialName("by")
          val by: By
        ) {
          @Serializable
          data class By(
            @SerialName("officeId")
            val officeId: String? = null,
            @SerialName("organization")
            val organization: String? = null,
            @SerialName("sign")
            val sign: String? = null,
            @SerialName("system")
            val system: String? = null,
            @SerialName("username")
            val username: String? = null
          )
        }
      }
    }
  }
}
