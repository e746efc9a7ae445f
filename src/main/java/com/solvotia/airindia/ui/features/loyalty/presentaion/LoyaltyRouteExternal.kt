/*
 * Names the three destinations reached from outside the loyalty flow.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion

enum class LoyaltyRouteExternal {
    WEB_VIEW,
    BACK_ROUTE,
    BILLING,
}
