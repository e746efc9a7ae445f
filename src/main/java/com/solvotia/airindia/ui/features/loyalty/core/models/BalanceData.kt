package com.solvotia.airindia.ui.features.loyalty.core.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** The member's award balances: what is available now and what expires when. */
data class BalanceData(
    @SerializedName("responsePayload") val responsePayload: ResponsePayload? = null,
) {
    data class ResponsePayload(
        @SerializedName("data") val awardData: List<AwardData?>? = null,
    ) {
        /** One balance as kept in the `my_balance` table. */
        @Entity(tableName = "my_balance")
        data class AwardData(
            @SerializedName("awards") val awards: Awards? = null,
            @PrimaryKey(autoGenerate = true) val id: Int = 0,
        ) {
            data class Awards(
                @SerializedName("available") val available: List<Detailed>? = null,
                @SerializedName("detailed") val detailed: List<Detailed>? = null,
            ) {
                /** An amount of points, and when it expires (for the detailed entries). */
                data class Detailed(
                    @SerializedName("amount") val amount: String? = null,
                    @SerializedName("expiresAt") val expiresAt: String? = null,
                    @SerializedName("type") val type: String? = null,
                )
            }
        }
    }
}
