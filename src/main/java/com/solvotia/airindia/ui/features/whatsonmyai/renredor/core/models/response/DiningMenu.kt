/*
 * Wraps one menu code, which is non-null and mutable, unlike the response models.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

import androidx.annotation.Keep

@Keep
data class DiningMenu(
    var menuCode: String
)
