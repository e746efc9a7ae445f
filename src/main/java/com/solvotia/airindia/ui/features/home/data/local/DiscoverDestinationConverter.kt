/*
 * Lets Room store an Image column as a JSON string and read it back, with null passing through
 * unchanged both ways.
 */
package com.solvotia.airindia.ui.features.home.data.local

import androidx.room.TypeConverter
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.home.core.models.Image

class DiscoverDestinationConverter {
    @TypeConverter
    fun fromJsonToImage(json: String?): Image? = json?.let { AIUtils.getDataClass(Image::class.java, json) }
    @TypeConverter
    fun toJsonFromImage(image: Image?): String? = image?.let { AIUtils.toJson(it) }
}
