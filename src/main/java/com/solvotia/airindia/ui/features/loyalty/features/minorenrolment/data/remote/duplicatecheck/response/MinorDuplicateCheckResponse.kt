package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.duplicatecheck.response

data class MinorDuplicateCheckResponse(
    val nameDOBToken: String?,
    val code: String?,
    val message: String?,
) {

    // Only a token and no code or message means no matching user exists
    val isUserNotPresent: Boolean
        get() = nameDOBToken != null && code == null && message == null

    /**
     * Both flags can be false, for example when code holds any other value.
     */
    val isUserPresent: Boolean
        get() = code == CODE_USER_PRESENT

    companion object {
        const val CODE_USER_PRESENT = "USER_PRESENT"
    }
}
