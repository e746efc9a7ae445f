/*
 * A callback that takes a signed email and an email. It first calls m_2.t on the captured
 * controller with authentication_route, then passes an email_verification route carrying both
 * values to m_2.q.
 */
package com.solvotia.airindia.ui.ui

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController as Q_2
import androidx.navigation.NavController as m_2

internal class AINavHostLambda54(
    private val navController: Q_2,
) : Lambda<Unit>(2), Function2<String, String, Unit> {
    override fun invoke(signedEmail: String, email: String) {
        m_2.t(navController, "authentication_route",true)
        val queryParams = mutableListOf<String>()

        email?.let {
            queryParams.add("email=$it")
        }

        signedEmail?.let {
            queryParams.add("signed_email=${URLEncoder.encode(it, StandardCharsets.UTF_8.toString())}")
        }

        val route = "email_verification?${queryParams.joinToString("&")}"

        m_2.q(navController, route, null, 4)
    }
}
