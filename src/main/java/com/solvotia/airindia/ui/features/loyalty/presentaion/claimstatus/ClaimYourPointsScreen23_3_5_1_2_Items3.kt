/*
 * Looks up items[p1] and returns the result of contentType for it, which may be null.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

class ClaimYourPointsScreen23_3_5_1_2_Items3<T>(
    private val contentType: Function1<T, Any?>,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int) =
        contentType.invoke(items[p1])
}
