package com.solvotia.airindia.ui.ui

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController as Q_2
import androidx.navigation.NavController as m_2

internal class AINavHostLambda52(
    private val navController: Q_2,
) : Lambda<Unit>(2), Function2<String, String?, Unit> {
    override fun invoke(redirectUrl: String, s: String?) {
        // Both values are inserted as given, and a null s appears as the text "null".
        m_2.q(
            navController,
            "Web View?url=$redirectUrl&pageHeader=$s",
            null,
            6
        )
    }
}
