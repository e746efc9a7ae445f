/*
 * Base for stored rows, an id plus a creation time; the companion makes random UUID ids and
 * formats the current UTC time that the expiry check compares against createdOn.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

@Serializable
open class BaggageTrackerBaseTable(
    @SerializedName("_base_id") open var id: String,
    @SerializedName("_base_createdOn") open var createdOn: String?,
) {
    companion object {
        /**
         * Java sees currentTimeValue(); each read formats a fresh time.
         */
        @get:JvmName("currentTimeValue")
        val currentTime: String? get() = getCurrentTime()


        fun createUniqueId(): String {
            return UUID.randomUUID().toString()
        }

        fun getCurrentTime(): String? {
            return try {
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // UTC keeps stamps independent of the device zone; any failure prints and returns
                // null.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.format(Date())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
