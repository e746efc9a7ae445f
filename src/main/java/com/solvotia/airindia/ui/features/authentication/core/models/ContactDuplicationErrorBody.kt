package com.solvotia.airindia.ui.features.authentication.core.models

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as b_2

data class ContactDuplicationErrorBody(
    @field:b_2("code")
    val code: String? = null,
    @field:b_2("field")
    val field: String? = null,
    @field:b_2("message")
    val message: String? = null,
    @field:b_2("errors")
    var errors: ArrayList<Errors> = arrayListOf()
)
