/*
 * Nullable dish record with a numeric type, a name and info, all defaulting to null.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

data class MenuData(val dishType: Int?=null, val dishName: String?=null, val dishInfo: String?=null)
