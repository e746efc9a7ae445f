/*
 * Room type converters that store Img and string lists as JSON text and read Img, Audio,
 * Description and string lists back, each call building its own Gson. Being a provided converter,
 * Room uses an instance registered on the database builder rather than creating one.
 */
package com.solvotia.airindia.ui.core.data.local.helper

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.solvotia.airindia.ui.core.models.common.Audio
import com.solvotia.airindia.ui.core.models.common.Description
import com.solvotia.airindia.ui.core.models.common.Img
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
class Converter {

    /**
     * A null column yields null; Gson also returns null for the stored text "null".
     */
    @TypeConverter
    fun fromStringToImg(value: String?): Img? {
        if (value == null) return null
        val gson = Gson()
        val type = object : TypeToken<Img>() {}.type
        return gson.fromJson<Img>(value, type)
    }

    @TypeConverter
    fun stringFromList(list: List<String>?): String? {
        if (list == null) return null
        val gson = Gson()
        return gson.toJson(list)
    }


    /**
     * The anonymous TypeToken subclass keeps the String element type at runtime, which erasure
     * would lose.
     */
    @TypeConverter
    fun fromStringToStringList(value: String?): List<String>? {
        if (value == null) return null
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson<List<String>>(value, type)
    }

    /**
     * A null Img is written as the text "null", which fromStringToImg reads back as null.
     */
    @TypeConverter
    fun stringFromImg(img: Img?): String {
        val gson = Gson()
        return gson.toJson(img).toString()
    }

    @TypeConverter
    fun fromStringToAudio(value: String): Audio? {
        val gson = Gson()
        val type = object : TypeToken<Audio>() {}.type
        return gson.fromJson<Audio>(value, type)
    }

    @TypeConverter
    fun fromStringToDescription(value: String): Description? {
        val gson = Gson()
        val type = object : TypeToken<Description>() {}.type
        return gson.fromJson<Description>(value, type)
    }


}
