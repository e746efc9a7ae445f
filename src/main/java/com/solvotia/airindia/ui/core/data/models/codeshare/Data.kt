package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName as b_2

/**
 * codeshareList is nullable, so a Data can exist without any codeshare list.
 */
data class Data(
    @b_2("codeshareList") val codeshareList: CodeShareList?
)
