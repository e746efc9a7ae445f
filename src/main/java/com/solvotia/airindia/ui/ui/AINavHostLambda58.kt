package com.solvotia.airindia.ui.ui

import android.net.Uri
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController as Q_2
import androidx.navigation.NavController as m_2

internal class AINavHostLambda58(
    private val navController: Q_2,
) : Lambda<Unit>(2), Function2<String, String?, Unit> {
    override fun invoke(redirectUrl: String, s: String?) {
        // The route is built by string interpolation; values are encoded and a null s is omitted.
        m_2.q(
            navController,
            "Web View?url=${Uri.encode(redirectUrl)}" + (if (s != null) "&pageHeader=${Uri.encode(s)}" else ""),
            null,
            6
        )
    }
}
