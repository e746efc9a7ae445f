/*
 * Turns a JSON string into a CustomTripData by building its runtime Type and handing both to
 * AIUtils.getDataClass.
 */
package com.solvotia.airindia.ui.features.mytrip.data.local

import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripData
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object CustomTripDataTypeConverter {

    /**
     * JvmStatic exposes fromJson to Java callers as a true static method on the object.
     */
    @JvmStatic
    fun fromJson(value: String): CustomTripData {

        val listType: Type = object : TypeToken<CustomTripData>() {}.type

        return AIUtils.getDataClass(
            dataClass = listType,
            data = value
        )
    }
}
