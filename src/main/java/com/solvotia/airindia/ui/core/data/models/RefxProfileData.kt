/*
 * Wraps a list of ProfileData, empty by default, with a miles string.
 */
package com.solvotia.airindia.ui.core.data.models

import java.util.ArrayList

data class RefxProfileData(
    var profileData: ArrayList<ProfileData>? = arrayListOf(),
    var miles: String? = null
)
