/*
 * Models one page section whose untyped content may be a JSON array or a JSON object, and reads it
 * through two getters. contentList maps an array of objects to ArrayContent items, and
 * parsedContent binds an object to Content; each returns null when content has the other shape.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

data class Section(
    @SerializedName("content") val content: Any?,
    @SerializedName("index") val index: Int?,
    @SerializedName("sectionName") val sectionName: String?
){

    // Gson parses JSON objects inside an untyped field as LinkedTreeMap
    val contentList: List<ArrayContent>?
        get() = content.takeIf {
            it is List<*>
        }?.let {

            (it as List<*>).filterIsInstance<LinkedTreeMap<*, *>>()

        }?.mapNotNull {map->

            ArrayContent(
                description = map["description"] as? String,
                image = map["image"] as? String,
                title = map["heading"] as? String,
                disclaimer = map["disclaimer"] as? String
            )

        }?.takeIf { when(it){
            is List<*>-> it.isNotEmpty()
            else -> false
        } }

    val parsedContent: Content?
        get() = content.takeIf {
            it is LinkedTreeMap<*, *>
        }?.let {
            // The map is written back to JSON text so Gson can bind it to Content; a new Gson is
            // built on every read.
            val gson = Gson()
            gson.fromJson(
                gson.toJson(it),
                Content::class.java
            )
        }

}
