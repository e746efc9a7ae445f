/*
 * Sits between CodeShareListResponse and CodeShareList and is read from the "codeshareList" key.
 */
package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("codeshareList") val codeshareList: CodeShareList?
)
